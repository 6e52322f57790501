/*
 * Builds UpdateNotificationSourceUseCase objects for Dagger from a provider of
 * NotificationRepository. create() stores the provider in a new factory, and each get() obtains a
 * repository from it and hands it to newInstance(), which runs the constructor.
 */
package com.belritix.sdk.domain.usecases.notification;

import com.belritix.sdk.domain.repositories.NotificationRepository;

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
    "KotlinInternalInJava"
})
public final class UpdateNotificationSourceUseCase_Factory implements Factory<UpdateNotificationSourceUseCase> {
  // Queried on every get(); if the provider returns one shared repository, this use case and
  // GetNotificationSourceUseCase act on the same object.
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public UpdateNotificationSourceUseCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  // No scope is declared, so every call returns a separate use-case object.
  @Override
  public UpdateNotificationSourceUseCase get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static UpdateNotificationSourceUseCase_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new UpdateNotificationSourceUseCase_Factory(notificationRepositoryProvider);
  }

  // Builds the use case directly from a repository the caller supplies, without going through the
  // provider.
  public static UpdateNotificationSourceUseCase newInstance(
      NotificationRepository notificationRepository) {
    return new UpdateNotificationSourceUseCase(notificationRepository);
  }
}
