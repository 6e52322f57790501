/*
 * Supplies GetDistrictsUseCase objects to Dagger. The static create method stores the
 * StoresRepository provider, and get asks that provider for a repository each time before handing
 * it to newInstance for construction.
 */
package com.selroren.feature.stores.use_case;

import com.selroren.feature.stores.repository.StoresRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDistrictsUseCase_Factory implements Factory<GetDistrictsUseCase> {
  private final Provider<StoresRepository> storesRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  private GetDistrictsUseCase_Factory(Provider<StoresRepository> storesRepositoryProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public GetDistrictsUseCase get() {
    // Every call builds a new GetDistrictsUseCase; only the repository may be reused, if its
    // provider returns the same instance.
    return newInstance(storesRepositoryProvider.get());
  }

  public static GetDistrictsUseCase_Factory create(
      Provider<StoresRepository> storesRepositoryProvider) {
    return new GetDistrictsUseCase_Factory(storesRepositoryProvider);
  }

  /**
   * Plain constructor call with no provider lookup, usable outside the graph.
   */
  public static GetDistrictsUseCase newInstance(StoresRepository storesRepository) {
    return new GetDistrictsUseCase(storesRepository);
  }
}
