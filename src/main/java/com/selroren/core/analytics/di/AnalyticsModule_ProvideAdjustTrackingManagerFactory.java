/*
 * Turns AnalyticsModule's provider method for AdjustTrackingManager into a Dagger Factory. get()
 * forwards to the static provideAdjustTrackingManager(), which calls the module's INSTANCE and
 * checks the result. create() returns the one factory held in InstanceHolder, since the factory
 * has no dependencies to vary between graphs.
 */
package com.selroren.core.analytics.di;

import com.selroren.core.analytics.adjust.AdjustTrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AnalyticsModule_ProvideAdjustTrackingManagerFactory implements Factory<AdjustTrackingManager> {
  @Override
  public AdjustTrackingManager get() {
    return provideAdjustTrackingManager();
  }

  public static AnalyticsModule_ProvideAdjustTrackingManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdjustTrackingManager provideAdjustTrackingManager() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing manager
    // fails here at injection time and not at a later use.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAdjustTrackingManager());
  }

  public static final class InstanceHolder {
    static final AnalyticsModule_ProvideAdjustTrackingManagerFactory INSTANCE = new AnalyticsModule_ProvideAdjustTrackingManagerFactory();

    private InstanceHolder() {}
  }
}
