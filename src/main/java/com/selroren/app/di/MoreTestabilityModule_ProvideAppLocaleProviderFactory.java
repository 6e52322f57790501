/*
 * Dagger factory that yields an AppLocaleProvider from
 * MoreTestabilityModule.INSTANCE.provideAppLocaleProvider(), throwing NullPointerException if the
 * module returns null. The factory is stateless, so create() returns one shared instance held in a
 * lazily initialized holder class. The Singleton scope is only metadata; get() calls the module
 * every time, leaving any caching to the component.
 */
package com.selroren.app.di;

import com.selroren.app.ui.more.screens.help.AppLocaleProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreTestabilityModule_ProvideAppLocaleProviderFactory implements Factory<AppLocaleProvider> {
  @Override
  public AppLocaleProvider get() {
    return provideAppLocaleProvider();
  }

  public static MoreTestabilityModule_ProvideAppLocaleProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppLocaleProvider provideAppLocaleProvider() {
    return Preconditions.checkNotNullFromProvides(MoreTestabilityModule.INSTANCE.provideAppLocaleProvider());
  }

  public static final class InstanceHolder {
    static final MoreTestabilityModule_ProvideAppLocaleProviderFactory INSTANCE = new MoreTestabilityModule_ProvideAppLocaleProviderFactory();

    private InstanceHolder() {}
  }
}
