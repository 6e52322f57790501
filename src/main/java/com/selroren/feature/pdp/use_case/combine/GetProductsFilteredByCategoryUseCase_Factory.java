/*
 * Produces GetProductsFilteredByCategoryUseCase objects for Dagger from a CombineRepository and a
 * LocaleProvider. create stores the two providers unresolved. get resolves each one at call time
 * and forwards them through newInstance to the constructor, so a new use case comes back on every
 * get.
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
    "KotlinInternalInJava",
    "cast"
})
public final class GetProductsFilteredByCategoryUseCase_Factory implements Factory<GetProductsFilteredByCategoryUseCase> {
  // Not resolved at construction, so building this factory does not force the repository to exist
  // yet.
  private final Provider<CombineRepository> repositoryProvider;

  private final Provider<LocaleProvider> localeProvider;

  private GetProductsFilteredByCategoryUseCase_Factory(
      Provider<CombineRepository> repositoryProvider, Provider<LocaleProvider> localeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GetProductsFilteredByCategoryUseCase get() {
    // Resolves the repository before the locale provider and passes them in that order, matching
    // the constructor's parameters.
    return newInstance(repositoryProvider.get(), localeProvider.get());
  }

  public static GetProductsFilteredByCategoryUseCase_Factory create(
      Provider<CombineRepository> repositoryProvider, Provider<LocaleProvider> localeProvider) {
    return new GetProductsFilteredByCategoryUseCase_Factory(repositoryProvider, localeProvider);
  }

  public static GetProductsFilteredByCategoryUseCase newInstance(CombineRepository repository,
      LocaleProvider localeProvider) {
    return new GetProductsFilteredByCategoryUseCase(repository, localeProvider);
  }
}
