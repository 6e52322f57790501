/*
 * Builds ChangePasswordUseCase objects for Dagger from a user repository provider, which create
 * stores and get resolves before delegating to newInstance.
 */
package com.selroren.app.domain.use_case.user;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Instances come only from create, since the constructor is private.
 */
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
public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private ChangePasswordUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Each call asks the provider anew and returns a distinct use case.
    return newInstance(userRepositoryProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(userRepositoryProvider);
  }

  // Lets callers skip the provider when they already hold a repository.
  public static ChangePasswordUseCase newInstance(UserRepository userRepository) {
    return new ChangePasswordUseCase(userRepository);
  }
}
