/*
 * Builds GuideRepository objects for Dagger from four collaborators, each held behind its own
 * provider: a GuideRemoteDataSource, an ErrorParser, a CacheManager and a NetworkEventBus. create
 * wraps the providers once, and get resolves them and passes them to newInstance, the one place
 * the constructor runs. The factory keeps no instance of its own, so every get builds a new
 * repository.
 */
package com.selroren.feature.pdp.repository;

import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.pdp.data.GuideRemoteDataSource;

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
public final class GuideRepository_Factory implements Factory<GuideRepository> {
  // This field is set once in the constructor and first resolved in get. The same holds for the
  // three provider fields below.
  private final Provider<GuideRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private GuideRepository_Factory(Provider<GuideRemoteDataSource> remoteDataSourceProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public GuideRepository get() {
    // The providers are resolved left to right, in Java's argument order, before the constructor
    // runs. If any of them throws, no repository is built.
    return newInstance(remoteDataSourceProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static GuideRepository_Factory create(
      Provider<GuideRemoteDataSource> remoteDataSourceProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new GuideRepository_Factory(remoteDataSourceProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  // Takes ready collaborators and touches no provider. The argument order must match the
  // GuideRepository constructor.
  public static GuideRepository newInstance(GuideRemoteDataSource remoteDataSource,
      ErrorParser errorParser, CacheManager cacheManager, NetworkEventBus networkEventBus) {
    return new GuideRepository(remoteDataSource, errorParser, cacheManager, networkEventBus);
  }
}
