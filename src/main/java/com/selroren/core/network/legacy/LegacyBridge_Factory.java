/*
 * Supplies LegacyBridge objects to a Dagger component. create wraps four providers, and each get
 * call pulls a Context, TokenStorage, CacheManager and Gson from them and hands them to
 * newInstance, which calls the LegacyBridge constructor. The metadata records a singleton scope
 * and marks the Context as the application-context binding. Nothing here caches the result, so any
 * reuse across calls has to happen outside this class.
 */
package com.selroren.core.network.legacy;

import android.content.Context;

import com.google.gson.Gson;
import com.selroren.core.network.auth.TokenStorage;
import com.selroren.core.network.cache.CacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LegacyBridge_Factory implements Factory<LegacyBridge> {
  private final Provider<Context> contextProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<Gson> gsonProvider;

  private LegacyBridge_Factory(Provider<Context> contextProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LegacyBridge get() {
    // Providers are asked in the same order as the constructor parameters. A provider that throws
    // stops construction, and no bridge is built.
    return newInstance(contextProvider.get(), tokenStorageProvider.get(), cacheManagerProvider.get(), gsonProvider.get());
  }

  public static LegacyBridge_Factory create(Provider<Context> contextProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<Gson> gsonProvider) {
    return new LegacyBridge_Factory(contextProvider, tokenStorageProvider, cacheManagerProvider, gsonProvider);
  }

  public static LegacyBridge newInstance(Context context, TokenStorage tokenStorage,
      CacheManager cacheManager, Gson gson) {
    return new LegacyBridge(context, tokenStorage, cacheManager, gson);
  }
}
