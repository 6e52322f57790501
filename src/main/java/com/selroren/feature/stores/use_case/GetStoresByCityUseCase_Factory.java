/*
 * Creates GetStoresByCityUseCase objects for Dagger from two dependencies, a StoresRepository and
 * a StoresMapper. The static create method captures one provider for each, and get resolves both
 * and passes them in that order to newInstance, which calls the use case constructor.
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
public final class GetStoresByCityUseCase_Factory implements Factory<GetStoresByCityUseCase> {
  private final Provider<StoresRepository> storesRepositoryProvider;

  /**
   * Kept separate from the repository provider so each dependency can be scoped or replaced on its
   * own.
   */
  private final Provider<StoresMapper> storesMapperProvider;

  private GetStoresByCityUseCase_Factory(Provider<StoresRepository> storesRepositoryProvider,
      Provider<StoresMapper> storesMapperProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.storesMapperProvider = storesMapperProvider;
  }

  @Override
  public GetStoresByCityUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // mapper provider. If the first lookup throws, the mapper is never requested and no use case
    // is built.
    return newInstance(storesRepositoryProvider.get(), storesMapperProvider.get());
  }

  public static GetStoresByCityUseCase_Factory create(
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<StoresMapper> storesMapperProvider) {
    return new GetStoresByCityUseCase_Factory(storesRepositoryProvider, storesMapperProvider);
  }

  /**
   * The argument order must match the use case constructor: repository first, then mapper.
   */
  public static GetStoresByCityUseCase newInstance(StoresRepository storesRepository,
      StoresMapper storesMapper) {
    return new GetStoresByCityUseCase(storesRepository, storesMapper);
  }
}
