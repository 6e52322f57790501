/*
 * Supplies AdjustTrackingManager objects to Dagger. create() hands out one shared factory kept in
 * InstanceHolder. Each call to get() or newInstance() builds a new manager through the no-argument
 * constructor, so the factory itself caches nothing.
 */
package com.selroren.core.analytics.adjust;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AdjustTrackingManager_Factory implements Factory<AdjustTrackingManager> {
  @Override
  public AdjustTrackingManager get() {
    return newInstance();
  }

  public static AdjustTrackingManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdjustTrackingManager newInstance() {
    return new AdjustTrackingManager();
  }

  /**
   * The JVM creates INSTANCE only when create() first reads this nested class, so the shared
   * factory is built lazily and exactly once.
   */
  public static final class InstanceHolder {
    static final AdjustTrackingManager_Factory INSTANCE = new AdjustTrackingManager_Factory();

    private InstanceHolder() {}
  }
}
