/*
 * Dagger factory for PassiveAccountViewModel. create keeps the user repository and auth manager
 * providers, and each get asks both for a value and passes them, repository first, to newInstance,
 * which calls the constructor. Callers with ready arguments can call newInstance directly.
 */
package com.selroren.app.ui.profile.account_settings.passive_account;

import com.selroren.core.network.auth.AuthManager;
import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PassiveAccountViewModel_Factory implements Factory<PassiveAccountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Private, so instances come only through create.
   */
  private PassiveAccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthManager> authManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public PassiveAccountViewModel get() {
    // Both providers are queried on every call, so sharing of the repository and auth manager
    // depends on their own bindings.
    return newInstance(userRepositoryProvider.get(), authManagerProvider.get());
  }

  public static PassiveAccountViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<AuthManager> authManagerProvider) {
    return new PassiveAccountViewModel_Factory(userRepositoryProvider, authManagerProvider);
  }

  public static PassiveAccountViewModel newInstance(UserRepository userRepository,
      AuthManager authManager) {
    return new PassiveAccountViewModel(userRepository, authManager);
  }
}
