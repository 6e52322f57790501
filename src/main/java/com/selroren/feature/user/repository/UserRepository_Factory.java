/*
 * Builds UserRepository objects for Dagger from six providers: a user data source, a cart session,
 * a locale provider, an error parser, a cache manager and a network event bus. get() resolves each
 * provider and hands the results to newInstance, which passes them in that order to the
 * UserRepository constructor. Only create() produces a factory object, and newInstance lets a
 * caller build a repository directly from ready-made dependencies.
 */
package com.selroren.feature.user.repository;

import com.selroren.app.managers.cart.CartSession;
import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.core.network.cache.CacheManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;
import com.selroren.feature.user.data.UserRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserRemoteDataSource> dataSourceProvider;

  private final Provider<CartSession> cartSessionProvider;

  /**
   * The field is named localeProvider but holds a Provider of LocaleProvider, so calling get() on
   * it returns the LocaleProvider.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private UserRepository_Factory(Provider<UserRemoteDataSource> dataSourceProvider,
      Provider<CartSession> cartSessionProvider, Provider<LocaleProvider> localeProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cartSessionProvider = cartSessionProvider;
    this.localeProvider = localeProvider;
    this.errorParserProvider = errorParserProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public UserRepository get() {
    // All six providers are queried left to right on every call; this class caches nothing, so
    // whether the same objects come back each time depends on the providers' own scoping.
    return newInstance(dataSourceProvider.get(), cartSessionProvider.get(), localeProvider.get(), errorParserProvider.get(), cacheManagerProvider.get(), networkEventBusProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserRemoteDataSource> dataSourceProvider,
      Provider<CartSession> cartSessionProvider, Provider<LocaleProvider> localeProvider,
      Provider<ErrorParser> errorParserProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new UserRepository_Factory(dataSourceProvider, cartSessionProvider, localeProvider, errorParserProvider, cacheManagerProvider, networkEventBusProvider);
  }

  public static UserRepository newInstance(UserRemoteDataSource dataSource,
      CartSession cartSession, LocaleProvider localeProvider, ErrorParser errorParser,
      CacheManager cacheManager, NetworkEventBus networkEventBus) {
    // The six arguments follow the UserRepository constructor positionally; any change to that
    // signature must be repeated here, in create(), in the private constructor and in the matching
    // fields.
    return new UserRepository(dataSource, cartSession, localeProvider, errorParser, cacheManager, networkEventBus);
  }
}
