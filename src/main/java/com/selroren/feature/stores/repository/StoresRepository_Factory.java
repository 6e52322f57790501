/*
 * Creates StoresRepository objects for Dagger from four providers: the remote data source, an
 * error parser, a cache manager and a network event bus. The factory only holds the providers, and
 * nothing is fetched until get(). get() pulls one value from each provider in constructor order
 * and passes them to newInstance. Because newInstance calls the constructor directly, every get()
 * returns a new repository. Whether the four collaborators are shared between repositories depends
 * on the providers given to create.
 */
package com.selroren.feature.stores.repository;

import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.stores.data.StoresRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoresRepository_Factory implements Factory<StoresRepository> {
  private final Provider<StoresRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  /**
   * The constructor is private, so instances come only from create, and the fields are final, so
   * the provider set never changes for the life of the factory.
   */
  private StoresRepository_Factory(Provider<StoresRemoteDataSource> remoteDataSourceProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public StoresRepository get() {
    // The four get() calls run left to right, so a provider that throws stops construction before
    // any later provider is touched.
    return newInstance(remoteDataSourceProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static StoresRepository_Factory create(
      Provider<StoresRemoteDataSource> remoteDataSourceProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new StoresRepository_Factory(remoteDataSourceProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  public static StoresRepository newInstance(StoresRemoteDataSource remoteDataSource,
      ErrorParser errorParser, CacheManager cacheManager, NetworkEventBus networkEventBus) {
    return new StoresRepository(remoteDataSource, errorParser, cacheManager, networkEventBus);
  }
}
