/*
 * Supplies ValidateSmsCodeUseCase objects to Dagger: the user repository provider passed to create
 * is held and resolved only inside get, which then calls newInstance.
 */
package com.selroren.app.domain.use_case.register;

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
public final class ValidateSmsCodeUseCase_Factory implements Factory<ValidateSmsCodeUseCase> {
  // Set once in the constructor and never reassigned.
  private final Provider<UserRepository> userRepositoryProvider;

  private ValidateSmsCodeUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ValidateSmsCodeUseCase get() {
    // Resolves the provider on each call and returns a freshly constructed use case.
    return newInstance(userRepositoryProvider.get());
  }

  public static ValidateSmsCodeUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ValidateSmsCodeUseCase_Factory(userRepositoryProvider);
  }

  // Skips providers entirely and wraps the given repository.
  public static ValidateSmsCodeUseCase newInstance(UserRepository userRepository) {
    return new ValidateSmsCodeUseCase(userRepository);
  }
}
