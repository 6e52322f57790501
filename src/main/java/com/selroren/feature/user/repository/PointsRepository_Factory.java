/*
 * Builds PointsRepository objects for Dagger from five providers: a points data source, a locale
 * provider, an error parser, a cache manager and a network event bus. get() resolves each one and
 * forwards the results to newInstance, which passes them positionally to the PointsRepository
 * constructor. Only create() makes a factory object, and newInstance also works without providers
 * when dependencies are already at hand.
 */
package com.selroren.feature.user.repository;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.user.data.PointsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointsRepository_Factory implements Factory<PointsRepository> {
  private final Provider<PointsRemoteDataSource> dataSourceProvider;

  /**
   * Despite its name this field holds a Provider of LocaleProvider, so localeProvider.get() yields
   * the LocaleProvider itself.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private PointsRepository_Factory(Provider<PointsRemoteDataSource> dataSourceProvider,
      Provider<LocaleProvider> localeProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.localeProvider = localeProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public PointsRepository get() {
    // Providers are resolved left to right on every call, so each get() asks all five again;
    // sharing of the returned objects depends on how those providers are scoped.
    return newInstance(dataSourceProvider.get(), localeProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static PointsRepository_Factory create(
      Provider<PointsRemoteDataSource> dataSourceProvider,
      Provider<LocaleProvider> localeProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new PointsRepository_Factory(dataSourceProvider, localeProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  public static PointsRepository newInstance(PointsRemoteDataSource dataSource,
      LocaleProvider localeProvider, ErrorParser errorParser, CacheManager cacheManager,
      NetworkEventBus networkEventBus) {
    // Argument order mirrors the PointsRepository constructor, so a change there must be copied
    // into this method, create(), the constructor and the fields.
    return new PointsRepository(dataSource, localeProvider, errorParser, cacheManager, networkEventBus);
  }
}
