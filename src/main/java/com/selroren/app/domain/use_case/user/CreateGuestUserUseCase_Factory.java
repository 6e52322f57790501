/*
 * Supplies CreateGuestUserUseCase objects to Dagger: create stores a user repository provider, and
 * get resolves it on every call before calling newInstance.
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
public final class CreateGuestUserUseCase_Factory implements Factory<CreateGuestUserUseCase> {
  // Held unresolved, so creating the factory does no repository lookup.
  private final Provider<UserRepository> userRepositoryProvider;

  private CreateGuestUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CreateGuestUserUseCase get() {
    // Returns a freshly constructed use case each time.
    return newInstance(userRepositoryProvider.get());
  }

  public static CreateGuestUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CreateGuestUserUseCase_Factory(userRepositoryProvider);
  }

  // Builds the use case directly from a ready repository.
  public static CreateGuestUserUseCase newInstance(UserRepository userRepository) {
    return new CreateGuestUserUseCase(userRepository);
  }
}
