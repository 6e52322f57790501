/*
 * Creates NotificationRepositoryImpl objects for Dagger by combining a NotificationDataSource and
 * a NotificationMapper drawn from two providers. Both providers are stored when the factory is
 * built and resolved only inside get(), so the data source and mapper bindings are supplied
 * independently. Each get() returns a new repository built by newInstance.
 */
package com.belritix.sdk.data.repositories.notification;

import com.belritix.sdk.data.mappers.notification.NotificationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  /**
   * Typed by the NotificationDataSource interface, so the binding behind this provider chooses the
   * concrete source.
   */
  private final Provider<NotificationDataSource> notificationDataSourceProvider;

  private final Provider<NotificationMapper> notificationMapperProvider;

  public NotificationRepositoryImpl_Factory(
      Provider<NotificationDataSource> notificationDataSourceProvider,
      Provider<NotificationMapper> notificationMapperProvider) {
    this.notificationDataSourceProvider = notificationDataSourceProvider;
    this.notificationMapperProvider = notificationMapperProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // The data source is requested before the mapper. If either provider throws, no repository is
    // created.
    return newInstance(notificationDataSourceProvider.get(), notificationMapperProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<NotificationDataSource> notificationDataSourceProvider,
      Provider<NotificationMapper> notificationMapperProvider) {
    return new NotificationRepositoryImpl_Factory(notificationDataSourceProvider, notificationMapperProvider);
  }

  public static NotificationRepositoryImpl newInstance(
      NotificationDataSource notificationDataSource, NotificationMapper notificationMapper) {
    return new NotificationRepositoryImpl(notificationDataSource, notificationMapper);
  }
}
