/*
 * Builds UpdateCustomerUseCae objects for Dagger: create wraps a user repository provider, and
 * each get resolves it and hands the repository to newInstance.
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
public final class UpdateCustomerUseCae_Factory implements Factory<UpdateCustomerUseCae> {
  // Read only inside get, never at construction.
  private final Provider<UserRepository> userRepositoryProvider;

  private UpdateCustomerUseCae_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateCustomerUseCae get() {
    // No caching, so repeated calls return distinct objects.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateCustomerUseCae_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateCustomerUseCae_Factory(userRepositoryProvider);
  }

  // Usable on its own with an existing repository.
  public static UpdateCustomerUseCae newInstance(UserRepository userRepository) {
    return new UpdateCustomerUseCae(userRepository);
  }
}
