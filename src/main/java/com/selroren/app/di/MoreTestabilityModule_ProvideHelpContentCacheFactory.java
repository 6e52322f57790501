/*
 * Dagger factory that yields a HelpContentCache from
 * MoreTestabilityModule.INSTANCE.provideHelpContentCache(), throwing NullPointerException if the
 * module returns null. The factory keeps no state, so create() returns one shared instance from a
 * lazily initialized holder class. The Singleton scope is only metadata; get() calls the module on
 * every call, leaving caching to the component.
 */
package com.selroren.app.di;

import com.selroren.app.ui.more.screens.help.HelpContentCache;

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
public final class MoreTestabilityModule_ProvideHelpContentCacheFactory implements Factory<HelpContentCache> {
  @Override
  public HelpContentCache get() {
    return provideHelpContentCache();
  }

  public static MoreTestabilityModule_ProvideHelpContentCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpContentCache provideHelpContentCache() {
    return Preconditions.checkNotNullFromProvides(MoreTestabilityModule.INSTANCE.provideHelpContentCache());
  }

  public static final class InstanceHolder {
    static final MoreTestabilityModule_ProvideHelpContentCacheFactory INSTANCE = new MoreTestabilityModule_ProvideHelpContentCacheFactory();

    private InstanceHolder() {}
  }
}
