/*
 * Dagger factory that builds a SubCategoryViewModel from four providers, the first supplying the
 * SavedStateHandle. create stores the providers. Each get call reads them in the order saved
 * state, repository, auth manager, session manager, then passes the values to newInstance, which
 * calls the constructor. newInstance is static so the view model can also be built from plain
 * instances without providers.
 */
package com.selroren.app.ui.home.category.screens;

import androidx.lifecycle.SavedStateHandle;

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
public final class SubCategoryViewModel_Factory implements Factory<SubCategoryViewModel> {
  /**
   * Supplies the SavedStateHandle for the view model, kept as a provider like the other
   * dependencies and read once per get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InitRepository> initRepositoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private SubCategoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InitRepository> initRepositoryProvider, Provider<AuthManager> authManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.initRepositoryProvider = initRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SubCategoryViewModel get() {
    // newInstance runs the constructor on each call, so repeated get calls never return the same
    // view model object.
    return newInstance(savedStateHandleProvider.get(), initRepositoryProvider.get(), authManagerProvider.get(), sessionManagerProvider.get());
  }

  public static SubCategoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InitRepository> initRepositoryProvider, Provider<AuthManager> authManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SubCategoryViewModel_Factory(savedStateHandleProvider, initRepositoryProvider, authManagerProvider, sessionManagerProvider);
  }

  /**
   * Parameter order must match the SubCategoryViewModel constructor, with the SavedStateHandle
   * first.
   */
  public static SubCategoryViewModel newInstance(SavedStateHandle savedStateHandle,
      InitRepository initRepository, AuthManager authManager, SessionManager sessionManager) {
    return new SubCategoryViewModel(savedStateHandle, initRepository, authManager, sessionManager);
  }
}
