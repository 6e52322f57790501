/*
 * Builds NotificationHelper objects around the Android NotificationManager system service. get()
 * fetches a NotificationManager from the stored provider and gives it to newInstance, which calls
 * the NotificationHelper constructor. create wraps a provider in a new factory, and newInstance
 * accepts a manager the caller already has.
 */
package com.belritix.features.notification.presentation.helpers;

import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationHelper_Factory(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationHelper get() {
    // A new NotificationHelper is made on every call. Helpers share a NotificationManager only if
    // the provider returns the same one each time.
    return newInstance(notificationManagerProvider.get());
  }

  public static NotificationHelper_Factory create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationHelper_Factory(notificationManagerProvider);
  }

  public static NotificationHelper newInstance(NotificationManager notificationManager) {
    return new NotificationHelper(notificationManager);
  }
}
