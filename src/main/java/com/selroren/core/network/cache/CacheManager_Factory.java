/*
 * Creates a CacheManager from a CacheDao, an EnvironmentManager and a Gson, all held as providers
 * captured by create(). get() resolves the three in declaration order and forwards them to
 * newInstance, which only calls the constructor; code that already holds the instances can call
 * newInstance directly and skip the providers.
 */
package com.selroren.core.network.cache;

import com.google.gson.Gson;
import com.selroren.core.network.cache.db.CacheDao;
import com.selroren.core.network.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<CacheDao> cacheDaoProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<Gson> gsonProvider;

  private CacheManager_Factory(Provider<CacheDao> cacheDaoProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Gson> gsonProvider) {
    this.cacheDaoProvider = cacheDaoProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CacheManager get() {
    // Each call resolves the three dependencies again and returns a new CacheManager; the
    // Singleton scope metadata is not applied here, since no result is kept.
    return newInstance(cacheDaoProvider.get(), environmentManagerProvider.get(), gsonProvider.get());
  }

  public static CacheManager_Factory create(Provider<CacheDao> cacheDaoProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Gson> gsonProvider) {
    return new CacheManager_Factory(cacheDaoProvider, environmentManagerProvider, gsonProvider);
  }

  public static CacheManager newInstance(CacheDao cacheDao, EnvironmentManager environmentManager,
      Gson gson) {
    return new CacheManager(cacheDao, environmentManager, gson);
  }
}
