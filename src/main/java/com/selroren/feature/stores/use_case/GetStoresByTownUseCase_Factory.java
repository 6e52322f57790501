/*
 * Assembles GetStoresByTownUseCase objects for Dagger. The static create method stores a
 * StoresRepository provider and a StoresMapper provider, and get pulls one value from each and
 * passes them to newInstance, which invokes the constructor to return a new use case every time.
 */
package com.selroren.feature.stores.use_case;

import com.selroren.core.data.mapper.StoresMapper;
import com.selroren.feature.stores.repository.StoresRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetStoresByTownUseCase_Factory implements Factory<GetStoresByTownUseCase> {
  private final Provider<StoresRepository> storesRepositoryProvider;

  /**
   * Held alongside the repository provider; both stay fixed for the factory's lifetime because the
   * fields are final.
   */
  private final Provider<StoresMapper> storesMapperProvider;

  private GetStoresByTownUseCase_Factory(Provider<StoresRepository> storesRepositoryProvider,
      Provider<StoresMapper> storesMapperProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.storesMapperProvider = storesMapperProvider;
  }

  @Override
  public GetStoresByTownUseCase get() {
    // The providers are consulted on each call rather than cached, so repeated calls give distinct
    // use cases. The repository lookup runs before the mapper lookup.
    return newInstance(storesRepositoryProvider.get(), storesMapperProvider.get());
  }

  public static GetStoresByTownUseCase_Factory create(
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<StoresMapper> storesMapperProvider) {
    return new GetStoresByTownUseCase_Factory(storesRepositoryProvider, storesMapperProvider);
  }

  /**
   * Lets code that already has both dependencies build the use case without any providers.
   */
  public static GetStoresByTownUseCase newInstance(StoresRepository storesRepository,
      StoresMapper storesMapper) {
    return new GetStoresByTownUseCase(storesRepository, storesMapper);
  }
}
