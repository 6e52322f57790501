/*
 * Factory with no dependencies that builds a new manager object on each get() call, while create()
 * always returns one shared factory instance.
 */
package com.selroren.feature.checkout.managers.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MasterPassInternalErrorManager_Factory implements Factory<MasterPassInternalErrorManager> {
  @Override
  public MasterPassInternalErrorManager get() {
    return newInstance();
  }

  public static MasterPassInternalErrorManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MasterPassInternalErrorManager newInstance() {
    return new MasterPassInternalErrorManager();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, and the JVM runs that
   * initialization once even under concurrent calls, so create() needs no locking.
   */
  public static final class InstanceHolder {
    static final MasterPassInternalErrorManager_Factory INSTANCE = new MasterPassInternalErrorManager_Factory();

    private InstanceHolder() {
    }
  }
}
