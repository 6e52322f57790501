/*
 * Builds the CacheDatabase from a Context taken from the stored provider and handed to
 * NetworkModule.INSTANCE.provideCacheDatabase; the qualifier metadata ties that Context to the
 * application context.
 */
package com.selroren.core.network.di;

import android.content.Context;

import com.selroren.core.network.cache.db.CacheDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideCacheDatabaseFactory implements Factory<CacheDatabase> {
  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideCacheDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheDatabase get() {
    // This factory keeps no instance, so each call asks the module again; any sharing under the
    // recorded Singleton scope happens outside this class.
    return provideCacheDatabase(contextProvider.get());
  }

  public static NetworkModule_ProvideCacheDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCacheDatabaseFactory(contextProvider);
  }

  public static CacheDatabase provideCacheDatabase(Context context) {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCacheDatabase(context));
  }
}
