/*
 * Builds InitUserSettingsUseCase objects for dependency injection. create stores a
 * UserSettingsRepository provider, and get resolves it and passes the repository to newInstance,
 * which calls the use case constructor.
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
public final class InitUserSettingsUseCase_Factory implements Factory<InitUserSettingsUseCase> {
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public InitUserSettingsUseCase_Factory(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public InitUserSettingsUseCase get() {
    // The provider is resolved here rather than at construction, which defers the repository
    // lookup until a use case is actually requested.
    return newInstance(userSettingsRepositoryProvider.get());
  }

  public static InitUserSettingsUseCase_Factory create(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new InitUserSettingsUseCase_Factory(userSettingsRepositoryProvider);
  }

  /**
   * Always returns a new object, since this class does no caching.
   */
  public static InitUserSettingsUseCase newInstance(
      UserSettingsRepository userSettingsRepository) {
    return new InitUserSettingsUseCase(userSettingsRepository);
  }
}
