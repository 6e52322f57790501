/*
 * Builds UpdateWhatsappConsentUseCase objects for Dagger. The create method stores a
 * UserRepository provider, and each get call resolves a repository from it and passes it to
 * newInstance. The factory keeps no instance of its own, so each get yields a new use case.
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
public final class UpdateWhatsappConsentUseCase_Factory implements Factory<UpdateWhatsappConsentUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private UpdateWhatsappConsentUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateWhatsappConsentUseCase get() {
    // The repository is fetched per call, so a scoped binding gives a shared repository and an
    // unscoped binding gives a new one.
    return newInstance(userRepositoryProvider.get());
  }

  public static UpdateWhatsappConsentUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateWhatsappConsentUseCase_Factory(userRepositoryProvider);
  }

  public static UpdateWhatsappConsentUseCase newInstance(UserRepository userRepository) {
    return new UpdateWhatsappConsentUseCase(userRepository);
  }
}
