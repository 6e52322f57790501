/*
 * Builds GetNotificationSourceUseCase objects for Dagger from a provider of
 * NotificationRepository. create() wraps the provider in a new factory; each get() takes one
 * repository from the provider and passes it to newInstance(), which calls the constructor.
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
public final class GetNotificationSourceUseCase_Factory implements Factory<GetNotificationSourceUseCase> {
  // Read on each get(), so sharing of the repository between use-case objects is decided here, not
  // by the factory.
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public GetNotificationSourceUseCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  // The scope metadata is empty, so each call builds a new use-case object even when the
  // repository is shared.
  @Override
  public GetNotificationSourceUseCase get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static GetNotificationSourceUseCase_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new GetNotificationSourceUseCase_Factory(notificationRepositoryProvider);
  }

  // Builds the use case directly from a repository the caller already holds, skipping the
  // provider.
  public static GetNotificationSourceUseCase newInstance(
      NotificationRepository notificationRepository) {
    return new GetNotificationSourceUseCase(notificationRepository);
  }
}
