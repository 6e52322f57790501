/*
 * Builds SplashViewModel instances for Dagger from four providers, one per constructor dependency.
 * create only stores the providers without resolving them. Each get call asks every provider for a
 * value at that moment and hands the values to newInstance, which calls the constructor directly.
 * Whether those dependencies are shared or fresh depends on the providers passed in.
 */
package com.selroren.feature.init.ui;

import com.selroren.core.network.auth.AuthManager;
import com.selroren.core.network.session.SessionManager;
import com.selroren.core.ui.contracts.ProfileActions;
import com.selroren.feature.init.repository.InitRepository;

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
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<InitRepository> initRepositoryProvider;

  private final Provider<ProfileActions> profileActionsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private SplashViewModel_Factory(Provider<InitRepository> initRepositoryProvider,
      Provider<ProfileActions> profileActionsProvider, Provider<AuthManager> authManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.initRepositoryProvider = initRepositoryProvider;
    this.profileActionsProvider = profileActionsProvider;
    this.authManagerProvider = authManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are queried in constructor-parameter order: repository, profile actions, auth
    // manager, then session manager.
    return newInstance(initRepositoryProvider.get(), profileActionsProvider.get(), authManagerProvider.get(), sessionManagerProvider.get());
  }

  // The only way to obtain a factory, because the constructor is private.
  public static SplashViewModel_Factory create(Provider<InitRepository> initRepositoryProvider,
      Provider<ProfileActions> profileActionsProvider, Provider<AuthManager> authManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SplashViewModel_Factory(initRepositoryProvider, profileActionsProvider, authManagerProvider, sessionManagerProvider);
  }

  // Static, so code that already holds the four dependencies can build a view model without any
  // providers.
  public static SplashViewModel newInstance(InitRepository initRepository,
      ProfileActions profileActions, AuthManager authManager, SessionManager sessionManager) {
    return new SplashViewModel(initRepository, profileActions, authManager, sessionManager);
  }
}
