/*
 * Builds ValidateOtpUseCase objects for Dagger: create stores a UserRepository provider, and get
 * fetches a repository on every call and passes it to newInstance, so each call produces a fresh
 * use case.
 */
package com.selroren.app.domain.use_case.login;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateOtpUseCase_Factory implements Factory<ValidateOtpUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private ValidateOtpUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ValidateOtpUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ValidateOtpUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ValidateOtpUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Static, so a use case can be built from a repository directly, with no factory or provider
   * involved.
   */
  public static ValidateOtpUseCase newInstance(UserRepository userRepository) {
    return new ValidateOtpUseCase(userRepository);
  }
}
