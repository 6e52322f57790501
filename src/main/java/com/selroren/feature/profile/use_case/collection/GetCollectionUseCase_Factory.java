/*
 * Supplies GetCollectionUseCase instances to Dagger. The factory keeps a CollectionsRepository
 * provider and a LocaleProvider provider. get resolves both and passes them through newInstance,
 * so a new use case is built for every request.
 */
package com.selroren.feature.profile.use_case.collection;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.feature.profile.repository.CollectionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetCollectionUseCase_Factory implements Factory<GetCollectionUseCase> {
  private final Provider<CollectionsRepository> repositoryProvider;

  private final Provider<LocaleProvider> localeProvider;

  // Kept private so that factories come only from create. Both fields are final and are set only
  // here.
  private GetCollectionUseCase_Factory(Provider<CollectionsRepository> repositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GetCollectionUseCase get() {
    return newInstance(repositoryProvider.get(), localeProvider.get());
  }

  public static GetCollectionUseCase_Factory create(
      Provider<CollectionsRepository> repositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    return new GetCollectionUseCase_Factory(repositoryProvider, localeProvider);
  }

  // Static path that needs no providers. The repository and locale provider are passed in the
  // constructor's order.
  public static GetCollectionUseCase newInstance(CollectionsRepository repository,
      LocaleProvider localeProvider) {
    return new GetCollectionUseCase(repository, localeProvider);
  }
}
