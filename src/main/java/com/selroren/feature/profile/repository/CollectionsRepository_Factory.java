/*
 * Builds CollectionsRepository objects for Dagger from four dependency providers. create wraps the
 * providers in a factory, and get pulls one value from each provider and passes them to
 * newInstance, which calls the repository constructor. The factory keeps providers rather than
 * values, so every get call queries them again and constructs a new repository.
 */
package com.selroren.feature.profile.repository;

import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.profile.data.CollectionsRemoteDataSource;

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
public final class CollectionsRepository_Factory implements Factory<CollectionsRepository> {
  private final Provider<CollectionsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  // Private, so create is the only way to obtain a factory. The providers are stored as given with
  // no null check, so a null provider fails only when get runs.
  private CollectionsRepository_Factory(
      Provider<CollectionsRemoteDataSource> remoteDataSourceProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public CollectionsRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, the later ones are skipped and no repository is built.
    return newInstance(remoteDataSourceProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static CollectionsRepository_Factory create(
      Provider<CollectionsRemoteDataSource> remoteDataSourceProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new CollectionsRepository_Factory(remoteDataSourceProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  // Builds a repository from ready values without any provider. The arguments follow the
  // constructor's order: data source, error parser, cache manager, event bus.
  public static CollectionsRepository newInstance(
      CollectionsRemoteDataSource remoteDataSource, ErrorParser errorParser,
      CacheManager cacheManager, NetworkEventBus networkEventBus) {
    return new CollectionsRepository(remoteDataSource, errorParser, cacheManager, networkEventBus);
  }
}
