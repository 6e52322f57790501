/*
 * Builds CreateCollectionUseCase for Dagger from two providers, one for CollectionsRepository and
 * one for LocaleProvider. get draws a value from each and routes them through newInstance to the
 * constructor. create is the only way to make the factory, because its constructor is private.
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
public final class CreateCollectionUseCase_Factory implements Factory<CreateCollectionUseCase> {
  private final Provider<CollectionsRepository> repositoryProvider;

  private final Provider<LocaleProvider> localeProvider;

  private CreateCollectionUseCase_Factory(Provider<CollectionsRepository> repositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public CreateCollectionUseCase get() {
    // Repository first, then locale, as fixed by the argument list. A failure in the first
    // provider leaves the second unasked.
    return newInstance(repositoryProvider.get(), localeProvider.get());
  }

  public static CreateCollectionUseCase_Factory create(
      Provider<CollectionsRepository> repositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    return new CreateCollectionUseCase_Factory(repositoryProvider, localeProvider);
  }

  // Each call constructs a distinct use case from the given values, with no reuse between calls.
  public static CreateCollectionUseCase newInstance(CollectionsRepository repository,
      LocaleProvider localeProvider) {
    return new CreateCollectionUseCase(repository, localeProvider);
  }
}
