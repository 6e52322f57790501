/*
 * Produces SocialMediaValidateRegisterUseCase objects for Dagger by resolving a stored user
 * repository provider inside get and handing the result to newInstance; create is the only way to
 * make the factory.
 */
package com.selroren.app.domain.use_case.social_media_register;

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
public final class SocialMediaValidateRegisterUseCase_Factory implements Factory<SocialMediaValidateRegisterUseCase> {
  // Resolved lazily, once per get call.
  private final Provider<UserRepository> userRepositoryProvider;

  private SocialMediaValidateRegisterUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SocialMediaValidateRegisterUseCase get() {
    // No result is cached, so repeated calls create separate use case objects.
    return newInstance(userRepositoryProvider.get());
  }

  public static SocialMediaValidateRegisterUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SocialMediaValidateRegisterUseCase_Factory(userRepositoryProvider);
  }

  // Also usable directly when the repository is already built.
  public static SocialMediaValidateRegisterUseCase newInstance(UserRepository userRepository) {
    return new SocialMediaValidateRegisterUseCase(userRepository);
  }
}
