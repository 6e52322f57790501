/*
 * Builds OrdersRepository instances for dependency injection from five providers: a data source,
 * locale, error parser, cache and network event bus. create wraps the five providers in a factory.
 * Each get then pulls one value from every provider and hands them to newInstance, which calls the
 * repository constructor. The providers sit in final fields set once, so a factory always draws
 * from the same five sources. Whether a dependency is fresh or shared is up to each provider.
 */
package com.selroren.feature.orders.repository;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.orders.data.OrdersRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrdersRepository_Factory implements Factory<OrdersRepository> {
  private final Provider<OrdersRemoteDataSource> dataSourceProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  /**
   * Private, so instances come only through create; the providers are stored as passed, without
   * null checks.
   */
  private OrdersRepository_Factory(Provider<OrdersRemoteDataSource> dataSourceProvider,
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
  public OrdersRepository get() {
    // Providers are asked in constructor order, from data source to event bus, on every call; no
    // repository is cached here, so each get builds a new one.
    return newInstance(dataSourceProvider.get(), localeProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static OrdersRepository_Factory create(
      Provider<OrdersRemoteDataSource> dataSourceProvider,
      Provider<LocaleProvider> localeProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new OrdersRepository_Factory(dataSourceProvider, localeProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the five resolved
   * dependencies.
   */
  public static OrdersRepository newInstance(OrdersRemoteDataSource dataSource,
      LocaleProvider localeProvider, ErrorParser errorParser, CacheManager cacheManager,
      NetworkEventBus networkEventBus) {
    return new OrdersRepository(dataSource, localeProvider, errorParser, cacheManager, networkEventBus);
  }
}
