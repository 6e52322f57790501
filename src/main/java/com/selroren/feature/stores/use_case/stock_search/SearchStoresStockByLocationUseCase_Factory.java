/*
 * Supplies SearchStoresStockByLocationUseCase objects to Dagger. The static create method captures
 * a StoresRepository provider, and each get call resolves it and forwards the repository to
 * newInstance, which runs the constructor.
 */
package com.selroren.feature.stores.use_case.stock_search;

import com.selroren.feature.stores.repository.StoresRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchStoresStockByLocationUseCase_Factory implements Factory<SearchStoresStockByLocationUseCase> {
  /**
   * Final and assigned only by the private constructor, so it never changes after create returns.
   */
  private final Provider<StoresRepository> storesRepositoryProvider;

  private SearchStoresStockByLocationUseCase_Factory(
      Provider<StoresRepository> storesRepositoryProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public SearchStoresStockByLocationUseCase get() {
    // Nothing is memoised here, so every call creates a separate use case. The repository is
    // reused only if the provider hands back the same instance.
    return newInstance(storesRepositoryProvider.get());
  }

  public static SearchStoresStockByLocationUseCase_Factory create(
      Provider<StoresRepository> storesRepositoryProvider) {
    return new SearchStoresStockByLocationUseCase_Factory(storesRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, without going through the graph.
   */
  public static SearchStoresStockByLocationUseCase newInstance(StoresRepository storesRepository) {
    return new SearchStoresStockByLocationUseCase(storesRepository);
  }
}
