/*
 * Builds NetworkDebugNotificationInterceptor objects from an application Context and a
 * NetworkDebugNotificationConfigProvider. create stores both providers; get resolves the Context
 * first, then the config provider, and passes them to newInstance, so each call builds a new
 * interceptor.
 */
package com.selroren.core.network.interceptor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkDebugNotificationInterceptor_Factory implements Factory<NetworkDebugNotificationInterceptor> {
  private final Provider<Context> contextProvider;

  /**
   * Provider of the config provider object itself; resolving it yields a
   * NetworkDebugNotificationConfigProvider, not a config value.
   */
  private final Provider<NetworkDebugNotificationConfigProvider> configProvider;

  private NetworkDebugNotificationInterceptor_Factory(Provider<Context> contextProvider,
      Provider<NetworkDebugNotificationConfigProvider> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NetworkDebugNotificationInterceptor get() {
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static NetworkDebugNotificationInterceptor_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkDebugNotificationConfigProvider> configProvider) {
    return new NetworkDebugNotificationInterceptor_Factory(contextProvider, configProvider);
  }

  public static NetworkDebugNotificationInterceptor newInstance(Context context,
      NetworkDebugNotificationConfigProvider configProvider) {
    return new NetworkDebugNotificationInterceptor(context, configProvider);
  }
}
