/*
 * Builds LoginUseCase objects for Dagger from an AuthManager provider and a NewCartRepository
 * provider, both stored by create. Each get call asks both providers, auth manager first, and
 * passes the values to newInstance, which calls the constructor in the same order, so a new
 * LoginUseCase comes back on every call.
 */
package com.selroren.app.domain.use_case.login;

import com.selroren.core.network.auth.AuthManager;
import com.selroren.feature.cart.repository.NewCartRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<NewCartRepository> cartRepositoryProvider;

  private LoginUseCase_Factory(Provider<AuthManager> authManagerProvider,
      Provider<NewCartRepository> cartRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    return newInstance(authManagerProvider.get(), cartRepositoryProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<NewCartRepository> cartRepositoryProvider) {
    return new LoginUseCase_Factory(authManagerProvider, cartRepositoryProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, bypassing the providers.
   */
  public static LoginUseCase newInstance(AuthManager authManager, NewCartRepository cartRepository) {
    return new LoginUseCase(authManager, cartRepository);
  }
}
