/*
 * Supplies GetPreferencesValueUseCase objects to the dependency injection graph by taking a
 * PreferencesRepository from a Provider and passing it to the use case constructor. The graph
 * calls create once to hold the provider, then calls get whenever it needs an instance.
 */
package com.belritix.sdk.domain.usecases.preferences;

import com.belritix.sdk.domain.repositories.PreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPreferencesValueUseCase_Factory implements Factory<GetPreferencesValueUseCase> {
  /**
   * This is resolved only inside get, so the repository is not looked up when the factory is
   * built.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public GetPreferencesValueUseCase_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public GetPreferencesValueUseCase get() {
    return newInstance(preferencesRepositoryProvider.get());
  }

  public static GetPreferencesValueUseCase_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new GetPreferencesValueUseCase_Factory(preferencesRepositoryProvider);
  }

  public static GetPreferencesValueUseCase newInstance(PreferencesRepository preferencesRepository) {
    return new GetPreferencesValueUseCase(preferencesRepository);
  }
}
