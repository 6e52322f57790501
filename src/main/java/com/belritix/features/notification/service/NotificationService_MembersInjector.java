/*
 * Fills the notificationHelper field of an existing NotificationService, rather than constructing
 * the service. injectMembers pulls a helper from the stored provider and passes it to the static
 * injectNotificationHelper, which assigns the field. create wraps a provider in a new injector.
 */
package com.belritix.features.notification.service;

import com.belritix.features.notification.presentation.helpers.NotificationHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<NotificationHelper> notificationHelperProvider;

  public NotificationService_MembersInjector(
      Provider<NotificationHelper> notificationHelperProvider) {
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector<NotificationService> create(
      Provider<NotificationHelper> notificationHelperProvider) {
    return new NotificationService_MembersInjector(notificationHelperProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // Only notificationHelper is set here. Until this or injectNotificationHelper runs, the field
    // keeps whatever value the service already had. Calling it again replaces the helper with a
    // new one from the provider.
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  // The annotation's string names the exact field this method writes:
  // NotificationService.notificationHelper.
  @InjectedFieldSignature("com.belritix.features.notification.service.NotificationService.notificationHelper")
  public static void injectNotificationHelper(NotificationService instance,
      NotificationHelper notificationHelper) {
    // A direct field write from another class only compiles if notificationHelper is not private.
    // Making it private would break this line.
    instance.notificationHelper = notificationHelper;
  }
}
