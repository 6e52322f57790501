/*
 * Dagger factory that builds a DalnoViaManager through its constructor, using the DalnoViaConfig
 * from the provider given to create. get() and the static newInstance share one construction path.
 * newInstance also lets a caller that already holds a config build a manager without any provider.
 */
package com.selroren.core.analytics.dalnovia.manager;

import com.selroren.core.analytics.dalnovia.config.DalnoViaConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DalnoViaManager_Factory implements Factory<DalnoViaManager> {
  private final Provider<DalnoViaConfig> configProvider;

  private DalnoViaManager_Factory(Provider<DalnoViaConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DalnoViaManager get() {
    return newInstance(configProvider.get());
  }

  public static DalnoViaManager_Factory create(Provider<DalnoViaConfig> configProvider) {
    return new DalnoViaManager_Factory(configProvider);
  }

  public static DalnoViaManager newInstance(DalnoViaConfig config) {
    return new DalnoViaManager(config);
  }
}
