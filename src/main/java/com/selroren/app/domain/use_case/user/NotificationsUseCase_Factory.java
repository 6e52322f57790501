/*
 * Gives Dagger NotificationsUseCase objects built from a user repository provider, which create
 * captures and get resolves on each call before delegating to newInstance.
 */
package com.selroren.app.domain.use_case.user;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class NotificationsUseCase_Factory implements Factory<NotificationsUseCase> {
  // Stored unresolved and never reassigned.
  private final Provider<UserRepository> userRepositoryProvider;

  private NotificationsUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NotificationsUseCase get() {
    // Returns a distinct use case per call, since no instance is cached.
    return newInstance(userRepositoryProvider.get());
  }

  public static NotificationsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new NotificationsUseCase_Factory(userRepositoryProvider);
  }

  // Static constructor wrapper for direct use.
  public static NotificationsUseCase newInstance(UserRepository userRepository) {
    return new NotificationsUseCase(userRepository);
  }
}
