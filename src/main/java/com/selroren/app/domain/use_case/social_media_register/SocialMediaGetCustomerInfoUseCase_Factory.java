/*
 * Builds SocialMediaGetCustomerInfoUseCase objects for Dagger from a user repository provider,
 * with create as the entry point, get as the per-request path and newInstance doing the actual
 * construction.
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
public final class SocialMediaGetCustomerInfoUseCase_Factory implements Factory<SocialMediaGetCustomerInfoUseCase> {
  // Stored without calling get, so building the factory does not touch the repository.
  private final Provider<UserRepository> userRepositoryProvider;

  private SocialMediaGetCustomerInfoUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SocialMediaGetCustomerInfoUseCase get() {
    // Each call fetches a repository from the provider and wraps it in a new use case.
    return newInstance(userRepositoryProvider.get());
  }

  public static SocialMediaGetCustomerInfoUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SocialMediaGetCustomerInfoUseCase_Factory(userRepositoryProvider);
  }

  // Static, so it can be called without a factory instance.
  public static SocialMediaGetCustomerInfoUseCase newInstance(UserRepository userRepository) {
    return new SocialMediaGetCustomerInfoUseCase(userRepository);
  }
}
