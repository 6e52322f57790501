/*
 * Connects SavePreferencesValueUseCase to the injection graph, taking its single
 * PreferencesRepository dependency from a Provider given to create or to the constructor.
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
public final class SavePreferencesValueUseCase_Factory implements Factory<SavePreferencesValueUseCase> {
  /**
   * The provider is kept instead of a repository, so the repository is fetched at each get and not
   * when the factory is made.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public SavePreferencesValueUseCase_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SavePreferencesValueUseCase get() {
    return newInstance(preferencesRepositoryProvider.get());
  }

  public static SavePreferencesValueUseCase_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new SavePreferencesValueUseCase_Factory(preferencesRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository, and get routes through here after resolving
   * the provider.
   */
  public static SavePreferencesValueUseCase newInstance(
      PreferencesRepository preferencesRepository) {
    return new SavePreferencesValueUseCase(preferencesRepository);
  }
}
