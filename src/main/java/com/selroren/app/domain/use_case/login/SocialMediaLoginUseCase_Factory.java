/*
 * Builds SocialMediaLoginUseCase objects for Dagger from five providers: application context, user
 * repository, cart actions, profile actions and auth manager. create stores them, and each get
 * call asks all five in that order and passes the results to newInstance, which calls the
 * constructor with the same argument order. No built instance is kept, so every get returns a new
 * use case.
 */
package com.selroren.app.domain.use_case.login;

import android.content.Context;

import com.selroren.core.network.auth.AuthManager;
import com.selroren.core.ui.contracts.CartActions;
import com.selroren.core.ui.contracts.ProfileActions;
import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names Hilt's ApplicationContext qualifier, so the Context supplied to
 * this factory is the one bound under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SocialMediaLoginUseCase_Factory implements Factory<SocialMediaLoginUseCase> {
  private final Provider<Context> appContextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CartActions> cartActionsProvider;

  private final Provider<ProfileActions> profileActionsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private SocialMediaLoginUseCase_Factory(Provider<Context> appContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CartActions> cartActionsProvider,
      Provider<ProfileActions> profileActionsProvider,
      Provider<AuthManager> authManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cartActionsProvider = cartActionsProvider;
    this.profileActionsProvider = profileActionsProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public SocialMediaLoginUseCase get() {
    return newInstance(appContextProvider.get(), userRepositoryProvider.get(), cartActionsProvider.get(), profileActionsProvider.get(), authManagerProvider.get());
  }

  public static SocialMediaLoginUseCase_Factory create(Provider<Context> appContextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CartActions> cartActionsProvider,
      Provider<ProfileActions> profileActionsProvider,
      Provider<AuthManager> authManagerProvider) {
    return new SocialMediaLoginUseCase_Factory(appContextProvider, userRepositoryProvider, cartActionsProvider, profileActionsProvider, authManagerProvider);
  }

  /**
   * Passes its arguments to the constructor positionally, in the same order get supplies them, so
   * reordering parameters here means changing get and create alongside it.
   */
  public static SocialMediaLoginUseCase newInstance(Context appContext,
      UserRepository userRepository, CartActions cartActions, ProfileActions profileActions,
      AuthManager authManager) {
    return new SocialMediaLoginUseCase(appContext, userRepository, cartActions, profileActions, authManager);
  }
}
