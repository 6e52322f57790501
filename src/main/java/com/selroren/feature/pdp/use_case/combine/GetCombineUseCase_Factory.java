/*
 * Builds GetCombineUseCase objects for Dagger from a CombineRepository and a LocaleProvider, each
 * pulled from its own stored provider. create only stores the two providers. get resolves both and
 * hands them to newInstance, which calls the constructor, so every get call returns a new use
 * case.
 */
package com.selroren.feature.pdp.use_case.combine;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.feature.pdp.repository.CombineRepository;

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
    "KotlinInternalInJava"
})
public final class GetCombineUseCase_Factory implements Factory<GetCombineUseCase> {
  private final Provider<CombineRepository> repositoryProvider;

  private final Provider<LocaleProvider> localeProvider;

  private GetCombineUseCase_Factory(Provider<CombineRepository> repositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GetCombineUseCase get() {
    // Both providers are resolved on each call, the repository first.
    return newInstance(repositoryProvider.get(), localeProvider.get());
  }

  public static GetCombineUseCase_Factory create(Provider<CombineRepository> repositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    return new GetCombineUseCase_Factory(repositoryProvider, localeProvider);
  }

  // Usable without Dagger when both dependencies are already in hand, since no provider is
  // involved.
  public static GetCombineUseCase newInstance(CombineRepository repository,
      LocaleProvider localeProvider) {
    return new GetCombineUseCase(repository, localeProvider);
  }
}
