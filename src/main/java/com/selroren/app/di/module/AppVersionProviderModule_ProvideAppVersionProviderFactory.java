/*
 * Supplies an AppVersionProvider that AppVersionProviderModule builds from a Context; the class's
 * qualifier metadata marks it as the application context. get resolves the Context on each call
 * and passes it to the static provideAppVersionProvider, which delegates to the module's INSTANCE.
 */
package com.selroren.app.di.module;

import android.content.Context;

import com.selroren.core.network.interceptor.AppVersionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppVersionProviderModule_ProvideAppVersionProviderFactory implements Factory<AppVersionProvider> {
  private final Provider<Context> contextProvider;

  private AppVersionProviderModule_ProvideAppVersionProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionProvider get() {
    // Nothing is cached here. Any single shared instance comes from the component's scoping.
    return provideAppVersionProvider(contextProvider.get());
  }

  public static AppVersionProviderModule_ProvideAppVersionProviderFactory create(
      Provider<Context> contextProvider) {
    return new AppVersionProviderModule_ProvideAppVersionProviderFactory(contextProvider);
  }

  public static AppVersionProvider provideAppVersionProvider(Context context) {
    // Throws a NullPointerException if the module yields null, so callers of get() never receive a
    // null provider.
    return Preconditions.checkNotNullFromProvides(AppVersionProviderModule.INSTANCE.provideAppVersionProvider(context));
  }
}
