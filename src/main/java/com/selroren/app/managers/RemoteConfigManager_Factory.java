/*
 * Builds RemoteConfigManager objects for Dagger from an EnvironmentManager provider. The create
 * method stores the provider, and each get call resolves an EnvironmentManager and passes it to
 * newInstance, which constructs a new manager. The factory caches nothing, so any single-instance
 * behaviour must come from the binding that uses it.
 */
package com.selroren.app.managers;

import com.selroren.core.network.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigManager_Factory implements Factory<RemoteConfigManager> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private RemoteConfigManager_Factory(Provider<EnvironmentManager> environmentManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public RemoteConfigManager get() {
    // The EnvironmentManager is looked up at each call, not when the factory is created.
    return newInstance(environmentManagerProvider.get());
  }

  public static RemoteConfigManager_Factory create(
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new RemoteConfigManager_Factory(environmentManagerProvider);
  }

  /**
   * Allows direct construction when an EnvironmentManager is already at hand, bypassing the
   * provider.
   */
  public static RemoteConfigManager newInstance(EnvironmentManager environmentManager) {
    return new RemoteConfigManager(environmentManager);
  }
}
