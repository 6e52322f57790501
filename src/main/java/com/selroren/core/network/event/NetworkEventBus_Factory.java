/*
 * Creates NetworkEventBus objects, which need no dependencies, so the factory has no fields and
 * one shared copy serves all callers through create.
 */
package com.selroren.core.network.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkEventBus_Factory implements Factory<NetworkEventBus> {
  @Override
  public NetworkEventBus get() {
    return newInstance();
  }

  public static NetworkEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkEventBus newInstance() {
    return new NetworkEventBus();
  }

  /**
   * Holds the shared factory; the JVM initializes it on first use of INSTANCE.
   */
  public static final class InstanceHolder {
    static final NetworkEventBus_Factory INSTANCE = new NetworkEventBus_Factory();

    private InstanceHolder() {}
  }
}
