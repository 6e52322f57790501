/*
 * Builds GetCityWithPosCountUseCase objects for Dagger's object graph. The static create method
 * wraps a StoresRepository provider in a factory, and each get call pulls a repository from that
 * provider and passes it to newInstance, which runs the constructor.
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
public final class GetCityWithPosCountUseCase_Factory implements Factory<GetCityWithPosCountUseCase> {
  private final Provider<StoresRepository> storesRepositoryProvider;

  private GetCityWithPosCountUseCase_Factory(Provider<StoresRepository> storesRepositoryProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public GetCityWithPosCountUseCase get() {
    // The provider is resolved again on every call, so each result is a new use case. Whether the
    // repository is shared between results depends on how that provider is scoped.
    return newInstance(storesRepositoryProvider.get());
  }

  public static GetCityWithPosCountUseCase_Factory create(
      Provider<StoresRepository> storesRepositoryProvider) {
    return new GetCityWithPosCountUseCase_Factory(storesRepositoryProvider);
  }

  /**
   * Skips the provider entirely, so callers can build the use case from a repository they already
   * hold.
   */
  public static GetCityWithPosCountUseCase newInstance(StoresRepository storesRepository) {
    return new GetCityWithPosCountUseCase(storesRepository);
  }
}
