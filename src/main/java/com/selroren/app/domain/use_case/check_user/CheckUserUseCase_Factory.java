/*
 * Builds CheckUserUseCase objects for Dagger: create wraps a UserRepository provider, and each get
 * call fetches a repository from it and passes it to newInstance, so every call yields a new use
 * case.
 */
package com.selroren.app.domain.use_case.check_user;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckUserUseCase_Factory implements Factory<CheckUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private CheckUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckUserUseCase get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static CheckUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckUserUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Lets callers build the use case from a repository they already hold, without any provider.
   */
  public static CheckUserUseCase newInstance(UserRepository userRepository) {
    return new CheckUserUseCase(userRepository);
  }
}
