/*
 * Builds AddressRepository objects for Dagger from four providers: a remote data source, an error
 * parser, a cache manager and a network event bus. get() resolves every provider and passes the
 * results to newInstance, which calls the constructor with them in that order. A factory object
 * comes only from create(), and newInstance can also be called directly with ready-made
 * dependencies.
 */
package com.selroren.feature.user.repository;

import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.user.data.AddressRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<AddressRemoteDataSource> dataSourceProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private AddressRepository_Factory(Provider<AddressRemoteDataSource> dataSourceProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public AddressRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in field order on every
    // call; whether they return shared objects is decided by the providers, not by this class.
    return newInstance(dataSourceProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static AddressRepository_Factory create(
      Provider<AddressRemoteDataSource> dataSourceProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new AddressRepository_Factory(dataSourceProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  public static AddressRepository newInstance(AddressRemoteDataSource dataSource,
      ErrorParser errorParser, CacheManager cacheManager, NetworkEventBus networkEventBus) {
    // A change to the AddressRepository constructor signature has to be mirrored here, in
    // create(), in the private constructor and in the fields.
    return new AddressRepository(dataSource, errorParser, cacheManager, networkEventBus);
  }
}
