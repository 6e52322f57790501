/*
 * Dagger factory that yields the CoroutineDispatcher qualified as MoreIoDispatcher, taken from
 * MoreTestabilityModule.INSTANCE.provideMoreIoDispatcher() and rejected with NullPointerException
 * if null. The empty scope metadata means no scope is recorded, and get() calls the module each
 * time. The factory is stateless, so create() returns one shared instance from a holder class
 * initialized on first use.
 */
package com.selroren.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.selroren.app.di.MoreIoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreTestabilityModule_ProvideMoreIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideMoreIoDispatcher();
  }

  public static MoreTestabilityModule_ProvideMoreIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideMoreIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(MoreTestabilityModule.INSTANCE.provideMoreIoDispatcher());
  }

  public static final class InstanceHolder {
    static final MoreTestabilityModule_ProvideMoreIoDispatcherFactory INSTANCE = new MoreTestabilityModule_ProvideMoreIoDispatcherFactory();

    private InstanceHolder() {}
  }
}
