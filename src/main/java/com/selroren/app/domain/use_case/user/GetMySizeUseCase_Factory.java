/*
 * Supplies GetMySizeUseCase objects to Dagger by resolving a stored user repository provider in
 * get and passing the result to newInstance.
 */
package com.selroren.app.domain.use_case.user;

import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Created only through create, as the constructor is private.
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
public final class GetMySizeUseCase_Factory implements Factory<GetMySizeUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private GetMySizeUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetMySizeUseCase get() {
    // Every call builds a new use case around the provider's current repository.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetMySizeUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetMySizeUseCase_Factory(userRepositoryProvider);
  }

  // Bypasses providers for callers that already hold a repository.
  public static GetMySizeUseCase newInstance(UserRepository userRepository) {
    return new GetMySizeUseCase(userRepository);
  }
}
