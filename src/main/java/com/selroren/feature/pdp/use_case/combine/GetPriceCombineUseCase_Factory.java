/*
 * Hands out GetPriceCombineUseCase objects for Dagger, each built from a CombineRepository and a
 * LocaleProvider. The factory keeps the two providers from create and resolves them only when get
 * runs. It then passes the results through newInstance to the constructor, so no use case is
 * cached here and each get returns a fresh one.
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
public final class GetPriceCombineUseCase_Factory implements Factory<GetPriceCombineUseCase> {
  private final Provider<CombineRepository> repositoryProvider;

  // Kept alongside the repository provider, and both are resolved together on each get call.
  private final Provider<LocaleProvider> localeProvider;

  private GetPriceCombineUseCase_Factory(Provider<CombineRepository> repositoryProvider,
      Provider<LocaleProvider> localeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GetPriceCombineUseCase get() {
    return newInstance(repositoryProvider.get(), localeProvider.get());
  }

  public static GetPriceCombineUseCase_Factory create(
      Provider<CombineRepository> repositoryProvider, Provider<LocaleProvider> localeProvider) {
    return new GetPriceCombineUseCase_Factory(repositoryProvider, localeProvider);
  }

  // Direct construction path for callers that already hold both dependencies.
  public static GetPriceCombineUseCase newInstance(CombineRepository repository,
      LocaleProvider localeProvider) {
    return new GetPriceCombineUseCase(repository, localeProvider);
  }
}
