/*
 * Builds NewCheckoutRepository instances from five dependencies: a checkout remote data source,
 * the cart session, an error parser, a cache manager and a network event bus. Each get() call
 * reads all five providers and passes the values positionally to newInstance(), which invokes the
 * repository constructor. create() is the public entry point because the constructor is private.
 */
package com.selroren.feature.checkout.repository;

import com.selroren.app.managers.cart.CartSession;
import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.checkout.data.CheckoutRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewCheckoutRepository_Factory implements Factory<NewCheckoutRepository> {
  private final Provider<CheckoutRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CartSession> cartSessionProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs, so constructing the factory
   * builds no dependency.
   */
  private NewCheckoutRepository_Factory(
      Provider<CheckoutRemoteDataSource> remoteDataSourceProvider,
      Provider<CartSession> cartSessionProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.cartSessionProvider = cartSessionProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public NewCheckoutRepository get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order; if
    // one throws, the later ones are not called and no repository is created.
    return newInstance(remoteDataSourceProvider.get(), cartSessionProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static NewCheckoutRepository_Factory create(
      Provider<CheckoutRemoteDataSource> remoteDataSourceProvider,
      Provider<CartSession> cartSessionProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new NewCheckoutRepository_Factory(remoteDataSourceProvider, cartSessionProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  /**
   * Builds a repository directly from ready-made dependencies, bypassing providers; get() goes
   * through here, so both paths construct it the same way and each call gives a new repository.
   */
  public static NewCheckoutRepository newInstance(CheckoutRemoteDataSource remoteDataSource,
      CartSession cartSession, ErrorParser errorParser, CacheManager cacheManager,
      NetworkEventBus networkEventBus) {
    return new NewCheckoutRepository(remoteDataSource, cartSession, errorParser, cacheManager, networkEventBus);
  }
}
