/*
 * Builds CrashlyticsContextInterceptor objects whose only dependency is a TokenStorage; get asks
 * the stored provider for one on each call and passes it through newInstance, so every call
 * returns a new interceptor.
 */
package com.selroren.core.network.interceptor;

import com.selroren.core.network.auth.TokenStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CrashlyticsContextInterceptor_Factory implements Factory<CrashlyticsContextInterceptor> {
  private final Provider<TokenStorage> tokenStorageProvider;

  /**
   * Private constructor; create is the way to obtain this factory, and it stores the provider
   * without resolving it, so TokenStorage is not requested until get.
   */
  private CrashlyticsContextInterceptor_Factory(Provider<TokenStorage> tokenStorageProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public CrashlyticsContextInterceptor get() {
    return newInstance(tokenStorageProvider.get());
  }

  public static CrashlyticsContextInterceptor_Factory create(
      Provider<TokenStorage> tokenStorageProvider) {
    return new CrashlyticsContextInterceptor_Factory(tokenStorageProvider);
  }

  public static CrashlyticsContextInterceptor newInstance(TokenStorage tokenStorage) {
    return new CrashlyticsContextInterceptor(tokenStorage);
  }
}
