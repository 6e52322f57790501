/*
 * Builds GetHelpScreenContentUseCase objects for Dagger: create wraps a user repository provider,
 * and each get call resolves it and forwards the repository to newInstance.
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
public final class GetHelpScreenContentUseCase_Factory implements Factory<GetHelpScreenContentUseCase> {
  // Read only in get, so the lookup is deferred until an instance is requested.
  private final Provider<UserRepository> userRepositoryProvider;

  private GetHelpScreenContentUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetHelpScreenContentUseCase get() {
    // No result is kept, so two calls give two use case objects.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetHelpScreenContentUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetHelpScreenContentUseCase_Factory(userRepositoryProvider);
  }

  // Direct construction from an existing repository.
  public static GetHelpScreenContentUseCase newInstance(UserRepository userRepository) {
    return new GetHelpScreenContentUseCase(userRepository);
  }
}
