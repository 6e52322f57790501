/*
 * Dagger factory that builds a CategoryListViewModel from three providers. create stores the
 * providers. Each get call asks the providers for their values in the order repository, auth
 * manager, session manager, then passes them to newInstance, which calls the constructor.
 * newInstance is static so the view model can also be built from plain instances without
 * providers.
 */
package com.selroren.app.ui.home.category.screens;

import com.selroren.core.network.auth.AuthManager;
import com.selroren.core.network.session.SessionManager;
import com.selroren.feature.init.repository.InitRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryListViewModel_Factory implements Factory<CategoryListViewModel> {
  private final Provider<InitRepository> initRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private CategoryListViewModel_Factory(Provider<InitRepository> initRepositoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    this.initRepositoryProvider = initRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CategoryListViewModel get() {
    // newInstance calls the constructor each time, so every get yields a new view model object,
    // whatever the providers return.
    return newInstance(initRepositoryProvider.get(), authManagerProvider.get(), sessionManagerProvider.get());
  }

  public static CategoryListViewModel_Factory create(
      Provider<InitRepository> initRepositoryProvider, Provider<AuthManager> authManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CategoryListViewModel_Factory(initRepositoryProvider, authManagerProvider, sessionManagerProvider);
  }

  /**
   * Parameter order must match the CategoryListViewModel constructor.
   */
  public static CategoryListViewModel newInstance(InitRepository initRepository,
      AuthManager authManager, SessionManager sessionManager) {
    return new CategoryListViewModel(initRepository, authManager, sessionManager);
  }
}
