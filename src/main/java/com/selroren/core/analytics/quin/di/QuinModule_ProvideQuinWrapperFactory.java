/*
 * Feeds QuinModule's provideQuinWrapper method. The factory holds three providers. get() pulls the
 * Application, the QuinActionManager and the AnalyticsConfig from them in that order and hands
 * them to the static provideQuinWrapper(). That method calls the module's INSTANCE and rejects a
 * null result. Unlike the dependency-free factories, create() makes a new factory on every call,
 * because each one carries the providers of its own graph.
 */
package com.selroren.core.analytics.quin.di;

import android.app.Application;

import com.selroren.core.analytics.config.AnalyticsConfig;
import com.selroren.core.analytics.quin.manager.QuinActionManager;
import com.selroren.core.analytics.quin.wrapper.QuinWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class QuinModule_ProvideQuinWrapperFactory implements Factory<QuinWrapper> {
  /**
   * Source of the Application passed as the first argument to the module method.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Source of the QuinActionManager. Whether each wrapper gets the same manager depends on the
   * provider passed to create().
   */
  private final Provider<QuinActionManager> actionManagerProvider;

  /**
   * Source of the AnalyticsConfig handed to the module along with the other two dependencies.
   */
  private final Provider<AnalyticsConfig> analyticsConfigProvider;

  private QuinModule_ProvideQuinWrapperFactory(Provider<Application> applicationProvider,
      Provider<QuinActionManager> actionManagerProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.actionManagerProvider = actionManagerProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  @Override
  public QuinWrapper get() {
    // All three dependencies are resolved at this call, not when the factory is built, so each
    // get() sees whatever the providers return at that moment.
    return provideQuinWrapper(applicationProvider.get(), actionManagerProvider.get(), analyticsConfigProvider.get());
  }

  public static QuinModule_ProvideQuinWrapperFactory create(
      Provider<Application> applicationProvider, Provider<QuinActionManager> actionManagerProvider,
      Provider<AnalyticsConfig> analyticsConfigProvider) {
    return new QuinModule_ProvideQuinWrapperFactory(applicationProvider, actionManagerProvider, analyticsConfigProvider);
  }

  /**
   * Static entry point for callers that already hold the three objects, so they skip the
   * providers. The argument order must match QuinModule.provideQuinWrapper.
   */
  public static QuinWrapper provideQuinWrapper(Application application,
      QuinActionManager actionManager, AnalyticsConfig analyticsConfig) {
    // A null wrapper from the module makes checkNotNullFromProvides throw instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(QuinModule.INSTANCE.provideQuinWrapper(application, actionManager, analyticsConfig));
  }
}
