/*
 * Supplies AddMySizeUseCase objects to Dagger: create captures a user repository provider, and get
 * resolves it and calls newInstance each time.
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
public final class AddMySizeUseCase_Factory implements Factory<AddMySizeUseCase> {
  // Not resolved at construction, only in get.
  private final Provider<UserRepository> userRepositoryProvider;

  private AddMySizeUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AddMySizeUseCase get() {
    // Builds a new use case per call from whatever repository the provider yields.
    return newInstance(userRepositoryProvider.get());
  }

  public static AddMySizeUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new AddMySizeUseCase_Factory(userRepositoryProvider);
  }

  // Wraps an existing repository without going through a provider.
  public static AddMySizeUseCase newInstance(UserRepository userRepository) {
    return new AddMySizeUseCase(userRepository);
  }
}
