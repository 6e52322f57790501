/*
 * Builds LoginSendOtpUseCase objects for Dagger. The private constructor is reached only through
 * create, which stores a UserRepository provider, and each get call pulls a repository and hands
 * it to newInstance.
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
public final class LoginSendOtpUseCase_Factory implements Factory<LoginSendOtpUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private LoginSendOtpUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginSendOtpUseCase get() {
    // No instance is cached here, so every call constructs a new use case.
    return newInstance(userRepositoryProvider.get());
  }

  public static LoginSendOtpUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginSendOtpUseCase_Factory(userRepositoryProvider);
  }

  public static LoginSendOtpUseCase newInstance(UserRepository userRepository) {
    return new LoginSendOtpUseCase(userRepository);
  }
}
