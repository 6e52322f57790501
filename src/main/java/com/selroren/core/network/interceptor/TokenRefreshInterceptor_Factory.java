/*
 * Builds TokenRefreshInterceptor objects from an AuthManager, an ErrorParser and a
 * NetworkEventBus. get resolves the parser and event bus on every call but hands the AuthManager
 * provider itself to newInstance, so the interceptor receives a way to obtain an AuthManager
 * rather than an instance.
 */
package com.selroren.core.network.interceptor;

import com.selroren.core.network.auth.AuthManager;
import com.selroren.core.network.error.ErrorParser;
import com.selroren.core.network.event.NetworkEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TokenRefreshInterceptor_Factory implements Factory<TokenRefreshInterceptor> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private TokenRefreshInterceptor_Factory(Provider<AuthManager> authManagerProvider,
      Provider<ErrorParser> errorParserProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    this.authManagerProvider = authManagerProvider;
    this.errorParserProvider = errorParserProvider;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public TokenRefreshInterceptor get() {
    // authManagerProvider is passed without get, unlike the other two; the stored dagger Provider
    // is accepted where newInstance expects javax.inject.Provider, and building the interceptor
    // here never constructs an AuthManager.
    return newInstance(authManagerProvider, errorParserProvider.get(), networkEventBusProvider.get());
  }

  public static TokenRefreshInterceptor_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<ErrorParser> errorParserProvider, Provider<NetworkEventBus> networkEventBusProvider) {
    return new TokenRefreshInterceptor_Factory(authManagerProvider, errorParserProvider, networkEventBusProvider);
  }

  /**
   * The first parameter is a provider, so direct callers must also wrap their AuthManager in one.
   */
  public static TokenRefreshInterceptor newInstance(
      javax.inject.Provider<AuthManager> authManagerProvider, ErrorParser errorParser,
      NetworkEventBus networkEventBus) {
    return new TokenRefreshInterceptor(authManagerProvider, errorParser, networkEventBus);
  }
}
