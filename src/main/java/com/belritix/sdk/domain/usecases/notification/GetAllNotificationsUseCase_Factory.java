/*
 * Builds GetAllNotificationsUseCase objects for Dagger from two providers, one for
 * NotificationRepository and one for NetworkRepository. create() stores both in a new factory.
 * Each get() draws one object from each provider and passes them to newInstance(), which calls the
 * two-argument constructor in the same order.
 */
package com.belritix.sdk.domain.usecases.notification;

import com.belritix.sdk.domain.repositories.NetworkRepository;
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
public final class GetAllNotificationsUseCase_Factory implements Factory<GetAllNotificationsUseCase> {
  // Queried on each get(); whether notification repositories are shared across use cases depends
  // on this provider.
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  // Also queried on each get(), and it may hand out the same network repository that the network
  // use cases in this program receive.
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public GetAllNotificationsUseCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public GetAllNotificationsUseCase get() {
    // Java evaluates arguments left to right, so the notification provider is called before the
    // network provider; if the first call throws, the second is never made.
    return newInstance(notificationRepositoryProvider.get(), networkRepositoryProvider.get());
  }

  public static GetAllNotificationsUseCase_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new GetAllNotificationsUseCase_Factory(notificationRepositoryProvider, networkRepositoryProvider);
  }

  // The parameter order matches the constructor, so a caller swapping the two repositories gets a
  // compile error, because their types differ.
  public static GetAllNotificationsUseCase newInstance(
      NotificationRepository notificationRepository, NetworkRepository networkRepository) {
    return new GetAllNotificationsUseCase(notificationRepository, networkRepository);
  }
}
