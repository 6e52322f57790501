/*
 * Builds ProductRepository objects for Dagger from four collaborators, each held behind its own
 * provider: a ProductRemoteDataSource, an ErrorParser, a CacheManager and a NetworkEventBus.
 * create wraps the providers once, and get resolves them and passes them to newInstance, the one
 * place the constructor runs. The factory keeps no instance of its own, so every get builds a new
 * repository.
 */
package com.selroren.feature.pdp.repository;

import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.pdp.data.ProductRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProductRepository_Factory implements Factory<ProductRepository> {
  // This field is set once in the constructor and first resolved in get. The same holds for the
  // three provider fields below.
  private final Provider<ProductRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private ProductRepository_Factory(Provider<ProductRemoteDataSource> remoteDataSourceProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public ProductRepository get() {
    // The providers are resolved left to right, in Java's argument order, before the constructor
    // runs. If any of them throws, no repository is built.
    return newInstance(remoteDataSourceProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static ProductRepository_Factory create(
      Provider<ProductRemoteDataSource> remoteDataSourceProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new ProductRepository_Factory(remoteDataSourceProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  // Takes ready collaborators and touches no provider. The argument order must match the
  // ProductRepository constructor.
  public static ProductRepository newInstance(ProductRemoteDataSource remoteDataSource,
      ErrorParser errorParser, CacheManager cacheManager, NetworkEventBus networkEventBus) {
    return new ProductRepository(remoteDataSource, errorParser, cacheManager, networkEventBus);
  }
}
