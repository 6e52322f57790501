/*
 * Supplies DalnoViaConfigImpl objects built from a Context and an EnvironmentManager. create
 * stores both providers. get asks each provider for a value at call time and hands both to
 * newInstance, which is the one place that calls the constructor. Callers that already hold both
 * arguments can call newInstance directly.
 */
package com.selroren.app.di.analytics;

import android.content.Context;

import com.selroren.core.network.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier marks the injected Context as the application context. Each get() still creates a
 * new DalnoViaConfigImpl, so reuse depends on the caller's scoping.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DalnoViaConfigImpl_Factory implements Factory<DalnoViaConfigImpl> {
  /**
   * Both provider fields are final and set once by the private constructor, so create is the only
   * way outside this class to get the factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private DalnoViaConfigImpl_Factory(Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.contextProvider = contextProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public DalnoViaConfigImpl get() {
    // Java evaluates arguments left to right, so the Context provider is queried first. An
    // exception from either provider propagates, and no instance is made.
    return newInstance(contextProvider.get(), environmentManagerProvider.get());
  }

  public static DalnoViaConfigImpl_Factory create(Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new DalnoViaConfigImpl_Factory(contextProvider, environmentManagerProvider);
  }

  public static DalnoViaConfigImpl newInstance(Context context, EnvironmentManager environmentManager) {
    return new DalnoViaConfigImpl(context, environmentManager);
  }
}
