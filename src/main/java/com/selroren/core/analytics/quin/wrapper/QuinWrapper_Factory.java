/*
 * Builds QuinWrapper through its constructor rather than through a module method. create() stores
 * providers for the Application, the QuinActionManager and the AnalyticsConfig. get() resolves all
 * three and passes them to newInstance(), which calls the constructor with them. Its inputs are
 * the same three types that QuinModule_ProvideQuinWrapperFactory uses, but this path has no null
 * check because a constructor cannot return null.
 */
package com.selroren.core.analytics.quin.wrapper;

import android.app.Application;

import com.selroren.core.analytics.config.AnalyticsConfig;
import com.selroren.core.analytics.quin.manager.QuinActionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class QuinWrapper_Factory implements Factory<QuinWrapper> {
  /**
   * Supplies the Application, the first constructor argument.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the QuinActionManager handed to every wrapper this factory builds.
   */
  private final Provider<QuinActionManager> actionManagerProvider;

  /**
   * Supplies the AnalyticsConfig, the last constructor argument.
   */
  private final Provider<AnalyticsConfig> analyticsConfigProvider;

  private QuinWrapper_Factory(Provider<Application> applicationProvider,
      Provider<QuinActionManager> actionManagerProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.actionManagerProvider = actionManagerProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  @Override
  public QuinWrapper get() {
    // The providers are queried on each get(), so the three values are whatever those providers
    // return at this point.
    return newInstance(applicationProvider.get(), actionManagerProvider.get(), analyticsConfigProvider.get());
  }

  public static QuinWrapper_Factory create(Provider<Application> applicationProvider,
      Provider<QuinActionManager> actionManagerProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    return new QuinWrapper_Factory(applicationProvider, actionManagerProvider, analyticsConfigProvider);
  }

  /**
   * Callers that already hold the dependencies can build a wrapper here directly. The parameter
   * order mirrors the QuinWrapper constructor.
   */
  public static QuinWrapper newInstance(Application application, QuinActionManager actionManager,
      AnalyticsConfig analyticsConfig) {
    return new QuinWrapper(application, actionManager, analyticsConfig);
  }
}
