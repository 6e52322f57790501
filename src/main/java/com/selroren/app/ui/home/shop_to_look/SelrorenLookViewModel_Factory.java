/*
 * Builds SelrorenLookViewModel instances for Dagger from four providers: an application context, a
 * home repository, a home page manager and an environment manager. create wraps the providers in a
 * factory, and each get call pulls one value from every provider and hands them to newInstance,
 * which calls the view model constructor directly.
 */
package com.selroren.app.ui.home.shop_to_look;

import android.content.Context;

import com.selroren.core.network.environment.EnvironmentManager;
import com.selroren.feature.home.manager.HomePageManager;
import com.selroren.feature.home.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency carries the ApplicationContext
 * qualifier; the scope metadata names no scope.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SelrorenLookViewModel_Factory implements Factory<SelrorenLookViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<HomePageManager> homePageManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private SelrorenLookViewModel_Factory(Provider<Context> appContextProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<HomePageManager> homePageManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.homePageManagerProvider = homePageManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public SelrorenLookViewModel get() {
    // A new view model is built on every call; the providers are read left to right in constructor
    // order, so one whose get throws stops the rest from being read.
    return newInstance(appContextProvider.get(), homeRepositoryProvider.get(), homePageManagerProvider.get(), environmentManagerProvider.get());
  }

  public static SelrorenLookViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<HomePageManager> homePageManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SelrorenLookViewModel_Factory(appContextProvider, homeRepositoryProvider, homePageManagerProvider, environmentManagerProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller holding them can build the view model without
   * any provider.
   */
  public static SelrorenLookViewModel newInstance(Context appContext,
      HomeRepository homeRepository, HomePageManager homePageManager,
      EnvironmentManager environmentManager) {
    return new SelrorenLookViewModel(appContext, homeRepository, homePageManager, environmentManager);
  }
}
