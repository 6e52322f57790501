/*
 * Assembles a NewCartRepository for Dagger from nine dependencies: the remote cart data source,
 * the cart session and product-code store, locale, notifier, auth, error parsing, cache and the
 * network event bus. create stores one provider per dependency. get resolves all nine in a fixed
 * order and passes them to newInstance, which calls the repository constructor. Nothing is cached,
 * so every get call builds a new repository.
 */
package com.selroren.feature.cart.repository;

import com.selroren.app.managers.cart.CartNotifier;
import com.selroren.app.managers.cart.CartProductCodesStore;
import com.selroren.app.managers.cart.CartSession;
import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.core.network.auth.AuthManager;
import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.cart.data.CartRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewCartRepository_Factory implements Factory<NewCartRepository> {
  private final Provider<CartRemoteDataSource> dataSourceProvider;

  private final Provider<CartSession> cartSessionProvider;

  private final Provider<CartProductCodesStore> cartProductCodesStoreProvider;

  /**
   * Despite its name, this field holds a Dagger Provider of LocaleProvider, not a LocaleProvider.
   * get unwraps it once for each repository built, and the unwrapped value goes to the newInstance
   * parameter that is also named localeProvider.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<CartNotifier> cartNotifierProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  /**
   * Private, so instances come only through create. The providers are stored as given and none of
   * them is queried here, so no dependency is built until get runs.
   */
  private NewCartRepository_Factory(Provider<CartRemoteDataSource> dataSourceProvider,
      Provider<CartSession> cartSessionProvider,
      Provider<CartProductCodesStore> cartProductCodesStoreProvider,
      Provider<LocaleProvider> localeProvider, Provider<CartNotifier> cartNotifierProvider,
      Provider<AuthManager> authManagerProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cartSessionProvider = cartSessionProvider;
    this.cartProductCodesStoreProvider = cartProductCodesStoreProvider;
    this.localeProvider = localeProvider;
    this.cartNotifierProvider = cartNotifierProvider;
    this.authManagerProvider = authManagerProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public NewCartRepository get() {
    // The provider calls follow newInstance's parameter order. Because all nine parameter types
    // differ, putting one in the wrong slot fails to compile instead of silently swapping values.
    // Each provider is asked again on every call, so whether repositories share a session or cache
    // depends on those providers.
    return newInstance(dataSourceProvider.get(), cartSessionProvider.get(), cartProductCodesStoreProvider.get(), localeProvider.get(), cartNotifierProvider.get(), authManagerProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static NewCartRepository_Factory create(Provider<CartRemoteDataSource> dataSourceProvider,
      Provider<CartSession> cartSessionProvider,
      Provider<CartProductCodesStore> cartProductCodesStoreProvider,
      Provider<LocaleProvider> localeProvider, Provider<CartNotifier> cartNotifierProvider,
      Provider<AuthManager> authManagerProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new NewCartRepository_Factory(dataSourceProvider, cartSessionProvider, cartProductCodesStoreProvider, localeProvider, cartNotifierProvider, authManagerProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  /**
   * Public and static, so a repository can be built from ready objects without any providers. get
   * delegates here, which keeps construction in one place.
   */
  public static NewCartRepository newInstance(CartRemoteDataSource dataSource, CartSession cartSession,
      CartProductCodesStore cartProductCodesStore, LocaleProvider localeProvider,
      CartNotifier cartNotifier, AuthManager authManager, ErrorParser errorParser,
      CacheManager cacheManager, NetworkEventBus networkEventBus) {
    return new NewCartRepository(dataSource, cartSession, cartProductCodesStore, localeProvider, cartNotifier, authManager, errorParser, cacheManager, networkEventBus);
  }
}
