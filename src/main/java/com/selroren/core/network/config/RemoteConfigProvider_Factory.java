/*
 * Produces RemoteConfigProvider objects whose only dependency is an EnvironmentManager, fetched
 * from the stored provider each time get() runs and passed to the constructor via newInstance.
 */
package com.selroren.core.network.config;

import com.selroren.core.network.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigProvider_Factory implements Factory<RemoteConfigProvider> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private RemoteConfigProvider_Factory(
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public RemoteConfigProvider get() {
    // A new RemoteConfigProvider per call; the Singleton scope metadata is only a record here,
    // since this method keeps no reference to what it returns.
    return newInstance(environmentManagerProvider.get());
  }

  public static RemoteConfigProvider_Factory create(
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new RemoteConfigProvider_Factory(environmentManagerProvider);
  }

  public static RemoteConfigProvider newInstance(EnvironmentManager environmentManager) {
    return new RemoteConfigProvider(environmentManager);
  }
}
