/*
 * Supplies QuinActionManager objects to Dagger. create() hands back the one factory in
 * InstanceHolder. get() and newInstance() each call the no-argument constructor, so every call
 * yields a new manager unless the caller's scope caches it.
 */
package com.selroren.core.analytics.quin.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class QuinActionManager_Factory implements Factory<QuinActionManager> {
  @Override
  public QuinActionManager get() {
    return newInstance();
  }

  public static QuinActionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuinActionManager newInstance() {
    return new QuinActionManager();
  }

  /**
   * The JVM creates this holder's INSTANCE lazily, on the first call to create().
   */
  public static final class InstanceHolder {
    static final QuinActionManager_Factory INSTANCE = new QuinActionManager_Factory();

    private InstanceHolder() {}
  }
}
