/*
 * Supplies EnvironmentManager objects for Dagger: create wraps a Context provider, and each get
 * call pulls a Context from it and hands it to newInstance, so every call builds a new
 * EnvironmentManager.
 */
package com.selroren.core.network.environment;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier annotations only record metadata; this class holds no cached instance of
 * its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnvironmentManager_Factory implements Factory<EnvironmentManager> {
  private final Provider<Context> contextProvider;

  private EnvironmentManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentManager get() {
    return newInstance(contextProvider.get());
  }

  public static EnvironmentManager_Factory create(Provider<Context> contextProvider) {
    return new EnvironmentManager_Factory(contextProvider);
  }

  public static EnvironmentManager newInstance(Context context) {
    return new EnvironmentManager(context);
  }
}
