/*
 * Produces GetStoresByLocationUseCase instances for Dagger. The static create method keeps
 * providers for a StoresRepository and a StoresMapper. Each get call resolves both providers and
 * forwards the results to newInstance, which constructs the use case, so every call yields a fresh
 * object.
 */
package com.selroren.feature.stores.use_case;

import com.selroren.core.data.mapper.StoresMapper;
import com.selroren.feature.stores.repository.StoresRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetStoresByLocationUseCase_Factory implements Factory<GetStoresByLocationUseCase> {
  private final Provider<StoresRepository> storesRepositoryProvider;

  /**
   * Resolved only inside get, never at construction, so a mapper is obtained lazily, once per use
   * case built.
   */
  private final Provider<StoresMapper> storesMapperProvider;

  private GetStoresByLocationUseCase_Factory(Provider<StoresRepository> storesRepositoryProvider,
      Provider<StoresMapper> storesMapperProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.storesMapperProvider = storesMapperProvider;
  }

  @Override
  public GetStoresByLocationUseCase get() {
    // The repository is fetched first, then the mapper, because arguments are evaluated left to
    // right. An exception from either provider propagates to the caller unchanged.
    return newInstance(storesRepositoryProvider.get(), storesMapperProvider.get());
  }

  public static GetStoresByLocationUseCase_Factory create(
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<StoresMapper> storesMapperProvider) {
    return new GetStoresByLocationUseCase_Factory(storesRepositoryProvider, storesMapperProvider);
  }

  /**
   * Direct construction without the graph; the parameters are passed through in the same order the
   * constructor takes them.
   */
  public static GetStoresByLocationUseCase newInstance(StoresRepository storesRepository,
      StoresMapper storesMapper) {
    return new GetStoresByLocationUseCase(storesRepository, storesMapper);
  }
}
