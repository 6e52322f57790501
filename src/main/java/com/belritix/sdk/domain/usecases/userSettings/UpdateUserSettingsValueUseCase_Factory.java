/*
 * Supplies UpdateUserSettingsValueUseCase to the injection graph. It resolves the
 * UserSettingsRepository from a Provider each time get is called and constructs the use case
 * through newInstance.
 */
package com.belritix.sdk.domain.usecases.userSettings;

import com.belritix.sdk.domain.repositories.UserSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateUserSettingsValueUseCase_Factory implements Factory<UpdateUserSettingsValueUseCase> {
  /**
   * This field holds the only dependency, and the factory keeps no other state.
   */
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public UpdateUserSettingsValueUseCase_Factory(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public UpdateUserSettingsValueUseCase get() {
    // Each request gets a new use case, and if the provider returns a shared repository, all of
    // those use cases work with that same repository object.
    return newInstance(userSettingsRepositoryProvider.get());
  }

  public static UpdateUserSettingsValueUseCase_Factory create(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new UpdateUserSettingsValueUseCase_Factory(userSettingsRepositoryProvider);
  }

  public static UpdateUserSettingsValueUseCase newInstance(
      UserSettingsRepository userSettingsRepository) {
    return new UpdateUserSettingsValueUseCase(userSettingsRepository);
  }
}
