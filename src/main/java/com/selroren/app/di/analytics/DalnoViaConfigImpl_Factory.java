package com.selroren.app.di.analytics;

import android.content.Context;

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
  private final Provider<Context> contextProvider;

  private DalnoViaConfigImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DalnoViaConfigImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DalnoViaConfigImpl_Factory create(Provider<Context> contextProvider) {
    return new DalnoViaConfigImpl_Factory(contextProvider);
  }

  public static DalnoViaConfigImpl newInstance(Context context) {
    return new DalnoViaConfigImpl(context);
  }
}
