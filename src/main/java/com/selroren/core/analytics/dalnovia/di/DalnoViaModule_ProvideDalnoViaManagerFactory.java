/*
 * Dagger factory that supplies a DalnoViaManager by passing the config from its provider to the
 * module's provideDalnoViaManager method. The static create method wraps the config provider. Each
 * call to get() resolves that provider and calls the static provide method again, and the factory
 * keeps no instance of its own. The scope metadata names javax.inject.Singleton.
 */
package com.selroren.core.analytics.dalnovia.di;

import com.selroren.core.analytics.dalnovia.config.DalnoViaConfig;
import com.selroren.core.analytics.dalnovia.manager.DalnoViaManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DalnoViaModule_ProvideDalnoViaManagerFactory implements Factory<DalnoViaManager> {
  private final Provider<DalnoViaConfig> configProvider;

  private DalnoViaModule_ProvideDalnoViaManagerFactory(
      Provider<DalnoViaConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DalnoViaManager get() {
    return provideDalnoViaManager(configProvider.get());
  }

  public static DalnoViaModule_ProvideDalnoViaManagerFactory create(
      Provider<DalnoViaConfig> configProvider) {
    return new DalnoViaModule_ProvideDalnoViaManagerFactory(configProvider);
  }

  public static DalnoViaManager provideDalnoViaManager(DalnoViaConfig config) {
    // checkNotNullFromProvides turns a null result from the module into an exception here, so
    // dependants are never handed null.
    return Preconditions.checkNotNullFromProvides(DalnoViaModule.INSTANCE.provideDalnoViaManager(config));
  }
}
