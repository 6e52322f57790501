/*
 * Supplies LocaleProvider through CartManagerModule, though the type lives in the core locale
 * package. It takes no inputs, so one stateless factory instance in InstanceHolder serves all
 * callers.
 */
package com.selroren.app.di.module;

import com.selroren.core.managers.locale.LocaleProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CartManagerModule_ProvideLocaleProviderFactory implements Factory<LocaleProvider> {
  @Override
  public LocaleProvider get() {
    return provideLocaleProvider();
  }

  public static CartManagerModule_ProvideLocaleProviderFactory create() {
    // The JVM initializes the holder once, on first access, so no locking is needed here.
    return InstanceHolder.INSTANCE;
  }

  public static LocaleProvider provideLocaleProvider() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CartManagerModule.INSTANCE.provideLocaleProvider());
  }

  public static final class InstanceHolder {
    static final CartManagerModule_ProvideLocaleProviderFactory INSTANCE = new CartManagerModule_ProvideLocaleProviderFactory();

    private InstanceHolder() {}
  }
}
