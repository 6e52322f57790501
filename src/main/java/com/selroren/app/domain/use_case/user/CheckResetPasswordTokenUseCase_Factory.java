/*
 * Gives Dagger CheckResetPasswordTokenUseCase objects: the user repository provider from create is
 * kept unresolved, and each get call resolves it and passes the repository to newInstance.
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
public final class CheckResetPasswordTokenUseCase_Factory implements Factory<CheckResetPasswordTokenUseCase> {
  // Assigned once; the provider itself decides whether repeated get calls share a repository.
  private final Provider<UserRepository> userRepositoryProvider;

  private CheckResetPasswordTokenUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckResetPasswordTokenUseCase get() {
    // No caching, so every call yields a new use case object.
    return newInstance(userRepositoryProvider.get());
  }

  public static CheckResetPasswordTokenUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckResetPasswordTokenUseCase_Factory(userRepositoryProvider);
  }

  // Static path used by get and open to direct callers.
  public static CheckResetPasswordTokenUseCase newInstance(UserRepository userRepository) {
    return new CheckResetPasswordTokenUseCase(userRepository);
  }
}
