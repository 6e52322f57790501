/*
 * Provides InitializeAdvertisingIdUseCase, which needs two dependencies: an AdvertisingRepository
 * and a UserSettingsRepository. Each comes from its own Provider, held as a field, and both are
 * resolved whenever get is called. newInstance then passes both repositories to the constructor in
 * the same order.
 */
package com.belritix.sdk.domain.usecases.userSettings;

import com.belritix.sdk.domain.repositories.AdvertisingRepository;
import com.belritix.sdk.domain.repositories.UserSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InitializeAdvertisingIdUseCase_Factory implements Factory<InitializeAdvertisingIdUseCase> {
  private final Provider<AdvertisingRepository> advertisingRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public InitializeAdvertisingIdUseCase_Factory(
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.advertisingRepositoryProvider = advertisingRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public InitializeAdvertisingIdUseCase get() {
    // Java evaluates arguments left to right, so on every call the advertising repository is
    // resolved before the user settings repository.
    return newInstance(advertisingRepositoryProvider.get(), userSettingsRepositoryProvider.get());
  }

  /**
   * The parameter order matches the constructor and newInstance: advertising first, then user
   * settings.
   */
  public static InitializeAdvertisingIdUseCase_Factory create(
      Provider<AdvertisingRepository> advertisingRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new InitializeAdvertisingIdUseCase_Factory(advertisingRepositoryProvider, userSettingsRepositoryProvider);
  }

  public static InitializeAdvertisingIdUseCase newInstance(
      AdvertisingRepository advertisingRepository, UserSettingsRepository userSettingsRepository) {
    return new InitializeAdvertisingIdUseCase(advertisingRepository, userSettingsRepository);
  }
}
