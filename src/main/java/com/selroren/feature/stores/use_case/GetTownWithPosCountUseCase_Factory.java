/*
 * Builds GetTownWithPosCountUseCase objects for Dagger. The static create method wraps a
 * StoresRepository provider, and each get call resolves that provider and passes the repository to
 * newInstance, which calls the constructor.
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
public final class GetTownWithPosCountUseCase_Factory implements Factory<GetTownWithPosCountUseCase> {
  private final Provider<StoresRepository> storesRepositoryProvider;

  private GetTownWithPosCountUseCase_Factory(Provider<StoresRepository> storesRepositoryProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public GetTownWithPosCountUseCase get() {
    // No instance is cached here, so every call returns a new use case. Any sharing of the
    // repository comes from the provider's own scoping.
    return newInstance(storesRepositoryProvider.get());
  }

  public static GetTownWithPosCountUseCase_Factory create(
      Provider<StoresRepository> storesRepositoryProvider) {
    return new GetTownWithPosCountUseCase_Factory(storesRepositoryProvider);
  }

  /**
   * Bypasses the provider so a repository in hand can be used directly.
   */
  public static GetTownWithPosCountUseCase newInstance(StoresRepository storesRepository) {
    return new GetTownWithPosCountUseCase(storesRepository);
  }
}
