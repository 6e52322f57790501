/*
 * Builds NetworkRequestQueue instances for a Dagger component from a single RemoteConfigProvider
 * provider. create stores the provider, and get resolves it and passes the result to newInstance,
 * which calls the constructor. The singleton scope is only recorded in metadata, so each get call
 * here constructs a new queue.
 */
package com.selroren.core.network.queue;

import com.selroren.core.network.config.RemoteConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkRequestQueue_Factory implements Factory<NetworkRequestQueue> {
  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  private NetworkRequestQueue_Factory(Provider<RemoteConfigProvider> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public NetworkRequestQueue get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static NetworkRequestQueue_Factory create(
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    return new NetworkRequestQueue_Factory(remoteConfigProvider);
  }

  public static NetworkRequestQueue newInstance(RemoteConfigProvider remoteConfigProvider) {
    return new NetworkRequestQueue(remoteConfigProvider);
  }
}
