/*
 * Builds AuthInterceptor objects from a TokenStorage, an AppVersionProvider and a LegacyBridge.
 * create keeps one provider for each; get resolves all three in that order on every call and hands
 * them to newInstance, which passes them unchanged to the AuthInterceptor constructor.
 */
package com.selroren.core.network.interceptor;

import com.selroren.core.network.auth.TokenStorage;
import com.selroren.core.network.legacy.LegacyBridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<TokenStorage> tokenStorageProvider;

  /**
   * Despite its name this field is a Provider wrapping an AppVersionProvider, resolved second in
   * get.
   */
  private final Provider<AppVersionProvider> appVersionProvider;

  private final Provider<LegacyBridge> legacyBridgeProvider;

  private AuthInterceptor_Factory(Provider<TokenStorage> tokenStorageProvider,
      Provider<AppVersionProvider> appVersionProvider, Provider<LegacyBridge> legacyBridgeProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.appVersionProvider = appVersionProvider;
    this.legacyBridgeProvider = legacyBridgeProvider;
  }

  @Override
  public AuthInterceptor get() {
    // A new AuthInterceptor per call; the three providers are asked in argument order, and an
    // exception from one stops the rest.
    return newInstance(tokenStorageProvider.get(), appVersionProvider.get(), legacyBridgeProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<TokenStorage> tokenStorageProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<LegacyBridge> legacyBridgeProvider) {
    return new AuthInterceptor_Factory(tokenStorageProvider, appVersionProvider, legacyBridgeProvider);
  }

  public static AuthInterceptor newInstance(TokenStorage tokenStorage,
      AppVersionProvider appVersionProvider, LegacyBridge legacyBridge) {
    return new AuthInterceptor(tokenStorage, appVersionProvider, legacyBridge);
  }
}
