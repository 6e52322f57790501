/*
 * Builds NetworkRepositoryImpl objects for Dagger from two repository interfaces,
 * UserSettingsRepository and NotificationRepository. The factory only stores the two providers.
 * Nothing is resolved until get(), which asks each provider once and passes the results to
 * newInstance. Because both dependencies are typed by domain interfaces, the implementation that
 * arrives is chosen by the bindings behind these providers.
 */
package com.belritix.sdk.data.repositories.network;

import com.belritix.sdk.domain.repositories.NotificationRepository;
import com.belritix.sdk.domain.repositories.UserSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkRepositoryImpl_Factory implements Factory<NetworkRepositoryImpl> {
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NetworkRepositoryImpl_Factory(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NetworkRepositoryImpl get() {
    // User settings are resolved before notifications, following argument order. Each call yields
    // a new repository.
    return newInstance(userSettingsRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  public static NetworkRepositoryImpl_Factory create(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NetworkRepositoryImpl_Factory(userSettingsRepositoryProvider, notificationRepositoryProvider);
  }

  /**
   * Lets callers build the repository from ready instances without going through providers.
   */
  public static NetworkRepositoryImpl newInstance(UserSettingsRepository userSettingsRepository,
      NotificationRepository notificationRepository) {
    return new NetworkRepositoryImpl(userSettingsRepository, notificationRepository);
  }
}
