/*
 * Supplies GetCombineProductsUseCase objects to Dagger by pulling a CombineRepository from a
 * stored provider and passing it to the constructor. create wraps the provider without resolving
 * it, and get resolves it on every call, so each get yields a new use case.
 */
package com.selroren.feature.pdp.use_case.combine;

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
public final class GetCombineProductsUseCase_Factory implements Factory<GetCombineProductsUseCase> {
  // Held unresolved so the repository is looked up only when get runs, not when the factory is
  // built.
  private final Provider<CombineRepository> combineRepositoryProvider;

  private GetCombineProductsUseCase_Factory(
      Provider<CombineRepository> combineRepositoryProvider) {
    this.combineRepositoryProvider = combineRepositoryProvider;
  }

  @Override
  public GetCombineProductsUseCase get() {
    return newInstance(combineRepositoryProvider.get());
  }

  public static GetCombineProductsUseCase_Factory create(
      Provider<CombineRepository> combineRepositoryProvider) {
    return new GetCombineProductsUseCase_Factory(combineRepositoryProvider);
  }

  public static GetCombineProductsUseCase newInstance(CombineRepository combineRepository) {
    return new GetCombineProductsUseCase(combineRepository);
  }
}
