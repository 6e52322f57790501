/*
 * Gives Dagger SocialMediaRegisterUserUseCase objects: create wraps a user repository provider in
 * this factory, and each get resolves that provider and passes the repository to newInstance.
 */
package com.selroren.app.domain.use_case.social_media_register;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Final with a private constructor, so the provider can only be supplied through create.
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
public final class SocialMediaRegisterUserUseCase_Factory implements Factory<SocialMediaRegisterUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private SocialMediaRegisterUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SocialMediaRegisterUserUseCase get() {
    // Returns a new use case on every call; whether the repository is shared depends on the
    // provider.
    return newInstance(userRepositoryProvider.get());
  }

  public static SocialMediaRegisterUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SocialMediaRegisterUserUseCase_Factory(userRepositoryProvider);
  }

  // Direct constructor call for callers holding a repository.
  public static SocialMediaRegisterUserUseCase newInstance(UserRepository userRepository) {
    return new SocialMediaRegisterUserUseCase(userRepository);
  }
}
