/*
 * Builds AuthManager objects for Dagger by taking a TokenStorage, a NetworkEventBus and an
 * ErrorParser from their providers on each get(), while the AuthApi provider is passed on
 * unresolved. create() captures the four providers once, and get() forwards to newInstance, the
 * only place the constructor is called.
 */
package com.selroren.core.network.auth;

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
public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<ErrorParser> errorParserProvider;

  /**
   * Kept as a provider, not an instance, so building an AuthManager never forces an AuthApi to be
   * built; when it gets resolved is left to AuthManager.
   */
  private final Provider<AuthApi> authApiProvider;

  private AuthManager_Factory(Provider<TokenStorage> tokenStorageProvider,
      Provider<NetworkEventBus> networkEventBusProvider, Provider<ErrorParser> errorParserProvider,
      Provider<AuthApi> authApiProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.networkEventBusProvider = networkEventBusProvider;
    this.errorParserProvider = errorParserProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthManager get() {
    // Every call yields a new AuthManager, because the Singleton scope recorded above is not
    // applied inside this class; only the AuthApi provider object is shared between results.
    return newInstance(tokenStorageProvider.get(), networkEventBusProvider.get(), errorParserProvider.get(), authApiProvider);
  }

  public static AuthManager_Factory create(Provider<TokenStorage> tokenStorageProvider,
      Provider<NetworkEventBus> networkEventBusProvider, Provider<ErrorParser> errorParserProvider,
      Provider<AuthApi> authApiProvider) {
    return new AuthManager_Factory(tokenStorageProvider, networkEventBusProvider, errorParserProvider, authApiProvider);
  }

  public static AuthManager newInstance(TokenStorage tokenStorage, NetworkEventBus networkEventBus,
      ErrorParser errorParser, javax.inject.Provider<AuthApi> authApiProvider) {
    return new AuthManager(tokenStorage, networkEventBus, errorParser, authApiProvider);
  }
}
