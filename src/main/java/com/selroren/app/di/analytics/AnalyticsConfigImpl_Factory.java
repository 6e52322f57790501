/*
 * Builds an AnalyticsConfigImpl from an EnvironmentManager. create only stores the provider. Each
 * get() asks that provider for a value and passes it to newInstance, which calls the constructor
 * directly, so every get() returns a new object and this factory keeps no result.
 */
package com.selroren.app.di.analytics;

import com.selroren.core.network.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsConfigImpl_Factory implements Factory<AnalyticsConfigImpl> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private AnalyticsConfigImpl_Factory(Provider<EnvironmentManager> environmentManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public AnalyticsConfigImpl get() {
    // The provider is read here rather than in the constructor, so the EnvironmentManager is
    // resolved only when an instance is actually requested.
    return newInstance(environmentManagerProvider.get());
  }

  public static AnalyticsConfigImpl_Factory create(
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new AnalyticsConfigImpl_Factory(environmentManagerProvider);
  }

  public static AnalyticsConfigImpl newInstance(EnvironmentManager environmentManager) {
    return new AnalyticsConfigImpl(environmentManager);
  }
}
