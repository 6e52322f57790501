/*
 * Builds SslPinningManager objects for a Dagger component from providers of an application
 * Context, an EnvironmentManager and a NetworkEventBus. create captures the three providers behind
 * a private constructor. get resolves them and forwards the values to newInstance, which calls the
 * SslPinningManager constructor with the same argument order.
 */
package com.selroren.core.network.ssl;

import android.content.Context;

import com.selroren.core.network.environment.EnvironmentManager;
import com.selroren.core.network.event.NetworkEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SslPinningManager_Factory implements Factory<SslPinningManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private SslPinningManager_Factory(Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.contextProvider = contextProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public SslPinningManager get() {
    // Providers are resolved left to right on every call, so each call builds a fresh manager. The
    // singleton scope noted above the class is metadata only and is not enforced by this method.
    return newInstance(contextProvider.get(), environmentManagerProvider.get(), networkEventBusProvider.get());
  }

  public static SslPinningManager_Factory create(Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new SslPinningManager_Factory(contextProvider, environmentManagerProvider, networkEventBusProvider);
  }

  public static SslPinningManager newInstance(Context context,
      EnvironmentManager environmentManager, NetworkEventBus networkEventBus) {
    return new SslPinningManager(context, environmentManager, networkEventBus);
  }
}
