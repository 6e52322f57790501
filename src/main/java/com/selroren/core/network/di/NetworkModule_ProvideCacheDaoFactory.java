/*
 * Supplies the CacheDao by asking the resolved CacheDatabase for it through
 * NetworkModule.INSTANCE.provideCacheDao, so the DAO binding needs the database binding built
 * first.
 */
package com.selroren.core.network.di;

import com.selroren.core.network.cache.db.CacheDao;
import com.selroren.core.network.cache.db.CacheDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCacheDaoFactory implements Factory<CacheDao> {
  private final Provider<CacheDatabase> databaseProvider;

  private NetworkModule_ProvideCacheDaoFactory(Provider<CacheDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CacheDao get() {
    // The database provider is resolved on every call and handed to the module; the returned DAO
    // is null-checked before return, and a null raises NullPointerException.
    return provideCacheDao(databaseProvider.get());
  }

  public static NetworkModule_ProvideCacheDaoFactory create(
      Provider<CacheDatabase> databaseProvider) {
    return new NetworkModule_ProvideCacheDaoFactory(databaseProvider);
  }

  public static CacheDao provideCacheDao(CacheDatabase database) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCacheDao(database));
  }
}
