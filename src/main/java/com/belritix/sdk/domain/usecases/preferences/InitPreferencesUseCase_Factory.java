/*
 * Builds InitPreferencesUseCase instances for injection. create wraps a PreferencesRepository
 * provider, and each get asks that provider for a repository and hands it to newInstance.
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
public final class InitPreferencesUseCase_Factory implements Factory<InitPreferencesUseCase> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public InitPreferencesUseCase_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public InitPreferencesUseCase get() {
    // Every call constructs a fresh use case, and whether the repository is shared between them
    // depends on how the provider is bound.
    return newInstance(preferencesRepositoryProvider.get());
  }

  public static InitPreferencesUseCase_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new InitPreferencesUseCase_Factory(preferencesRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider entirely.
   */
  public static InitPreferencesUseCase newInstance(PreferencesRepository preferencesRepository) {
    return new InitPreferencesUseCase(preferencesRepository);
  }
}
