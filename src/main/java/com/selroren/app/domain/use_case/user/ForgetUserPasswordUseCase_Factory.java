/*
 * Produces ForgetUserPasswordUseCase objects for Dagger from a user repository provider; create is
 * the entry point, get resolves the provider, and newInstance constructs the result.
 */
package com.selroren.app.domain.use_case.user;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The private constructor means create is the only way to build this factory.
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
public final class ForgetUserPasswordUseCase_Factory implements Factory<ForgetUserPasswordUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private ForgetUserPasswordUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ForgetUserPasswordUseCase get() {
    // Resolves the provider anew per call, giving a separate use case each time.
    return newInstance(userRepositoryProvider.get());
  }

  public static ForgetUserPasswordUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ForgetUserPasswordUseCase_Factory(userRepositoryProvider);
  }

  // Usable without providers when a repository is already available.
  public static ForgetUserPasswordUseCase newInstance(UserRepository userRepository) {
    return new ForgetUserPasswordUseCase(userRepository);
  }
}
