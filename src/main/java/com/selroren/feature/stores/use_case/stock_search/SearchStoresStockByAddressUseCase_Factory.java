/*
 * Provides SearchStoresStockByAddressUseCase instances to Dagger. The static create method keeps a
 * StoresRepository provider, and get resolves it on each call and hands the repository to
 * newInstance, which constructs the use case.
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
public final class SearchStoresStockByAddressUseCase_Factory implements Factory<SearchStoresStockByAddressUseCase> {
  /**
   * Final field set once by the private constructor, so the factory always draws from the same
   * provider.
   */
  private final Provider<StoresRepository> storesRepositoryProvider;

  private SearchStoresStockByAddressUseCase_Factory(
      Provider<StoresRepository> storesRepositoryProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public SearchStoresStockByAddressUseCase get() {
    // A new use case is built per call. The repository comes from whatever the provider returns at
    // that moment, shared or not.
    return newInstance(storesRepositoryProvider.get());
  }

  public static SearchStoresStockByAddressUseCase_Factory create(
      Provider<StoresRepository> storesRepositoryProvider) {
    return new SearchStoresStockByAddressUseCase_Factory(storesRepositoryProvider);
  }

  /**
   * Direct constructor path that needs no provider.
   */
  public static SearchStoresStockByAddressUseCase newInstance(StoresRepository storesRepository) {
    return new SearchStoresStockByAddressUseCase(storesRepository);
  }
}
