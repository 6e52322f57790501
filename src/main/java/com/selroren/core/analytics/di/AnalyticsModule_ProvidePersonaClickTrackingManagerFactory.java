/*
 * Turns AnalyticsModule's provider method for PersonaClickTrackingManager into a Dagger Factory.
 * get() forwards to the static providePersonaClickTrackingManager(), which asks the module's
 * INSTANCE for the manager and rejects a null result. create() always returns the single factory
 * from InstanceHolder, because there are no providers to store.
 */
package com.selroren.core.analytics.di;

import com.selroren.core.analytics.personaclick.PersonaClickTrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AnalyticsModule_ProvidePersonaClickTrackingManagerFactory implements Factory<PersonaClickTrackingManager> {
  @Override
  public PersonaClickTrackingManager get() {
    return providePersonaClickTrackingManager();
  }

  public static AnalyticsModule_ProvidePersonaClickTrackingManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonaClickTrackingManager providePersonaClickTrackingManager() {
    // A null from the module method makes checkNotNullFromProvides throw right away instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providePersonaClickTrackingManager());
  }

  /**
   * Keeping INSTANCE in a nested class delays its creation until create() first needs it.
   */
  public static final class InstanceHolder {
    static final AnalyticsModule_ProvidePersonaClickTrackingManagerFactory INSTANCE = new AnalyticsModule_ProvidePersonaClickTrackingManagerFactory();

    private InstanceHolder() {}
  }
}
