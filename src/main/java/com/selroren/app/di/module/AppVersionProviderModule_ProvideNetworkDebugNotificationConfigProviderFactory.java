/*
 * Supplies a NetworkDebugNotificationConfigProvider, which AppVersionProviderModule builds from a
 * Context and a RemoteConfigProvider. create stores both providers. get resolves them on each
 * call, Context first, and forwards them to the static method. That method calls the module and
 * null-checks the result.
 */
package com.selroren.app.di.module;

import android.content.Context;

import com.selroren.core.managers.config.RemoteConfigProvider;
import com.selroren.core.network.interceptor.NetworkDebugNotificationConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppVersionProviderModule_ProvideNetworkDebugNotificationConfigProviderFactory implements Factory<NetworkDebugNotificationConfigProvider> {
  private final Provider<Context> contextProvider;

  /**
   * This field is a Provider of RemoteConfigProvider. get() calls this field's get() to obtain the
   * RemoteConfigProvider itself, which is then passed to the module.
   */
  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  private AppVersionProviderModule_ProvideNetworkDebugNotificationConfigProviderFactory(
      Provider<Context> contextProvider, Provider<RemoteConfigProvider> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public NetworkDebugNotificationConfigProvider get() {
    // If resolving the Context throws, the remote config provider is never queried and nothing is
    // built.
    return provideNetworkDebugNotificationConfigProvider(contextProvider.get(), remoteConfigProvider.get());
  }

  public static AppVersionProviderModule_ProvideNetworkDebugNotificationConfigProviderFactory create(
      Provider<Context> contextProvider, Provider<RemoteConfigProvider> remoteConfigProvider) {
    return new AppVersionProviderModule_ProvideNetworkDebugNotificationConfigProviderFactory(contextProvider, remoteConfigProvider);
  }

  public static NetworkDebugNotificationConfigProvider provideNetworkDebugNotificationConfigProvider(
      Context context, RemoteConfigProvider remoteConfigProvider) {
    // A null from the module raises a NullPointerException here instead of reaching the network
    // layer.
    return Preconditions.checkNotNullFromProvides(AppVersionProviderModule.INSTANCE.provideNetworkDebugNotificationConfigProvider(context, remoteConfigProvider));
  }
}
