/*
 * Produces ValidateRegisterUseCase objects for Dagger from a user repository provider, which
 * create stores and get resolves each time before calling newInstance.
 */
package com.selroren.app.domain.use_case.register;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The constructor is private, so instances come only through create.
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
public final class ValidateRegisterUseCase_Factory implements Factory<ValidateRegisterUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private ValidateRegisterUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ValidateRegisterUseCase get() {
    // No caching here: two calls give two distinct use case objects.
    return newInstance(userRepositoryProvider.get());
  }

  public static ValidateRegisterUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ValidateRegisterUseCase_Factory(userRepositoryProvider);
  }

  // Used by get, and usable on its own when a repository is already at hand.
  public static ValidateRegisterUseCase newInstance(UserRepository userRepository) {
    return new ValidateRegisterUseCase(userRepository);
  }
}
