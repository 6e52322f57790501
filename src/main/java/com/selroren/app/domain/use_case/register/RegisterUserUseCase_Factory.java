/*
 * Hands Dagger RegisterUserUseCase objects built from a user repository provider: create captures
 * the provider, and each get resolves it and forwards the repository to newInstance.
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
public final class RegisterUserUseCase_Factory implements Factory<RegisterUserUseCase> {
  // Kept unresolved until get runs.
  private final Provider<UserRepository> userRepositoryProvider;

  private RegisterUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RegisterUserUseCase get() {
    // A new use case is built on every call, using whatever the provider returns at that moment.
    return newInstance(userRepositoryProvider.get());
  }

  public static RegisterUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RegisterUserUseCase_Factory(userRepositoryProvider);
  }

  // Builds the use case straight from a repository without any provider.
  public static RegisterUserUseCase newInstance(UserRepository userRepository) {
    return new RegisterUserUseCase(userRepository);
  }
}
