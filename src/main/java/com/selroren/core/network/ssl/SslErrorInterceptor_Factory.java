/*
 * Builds SslErrorInterceptor objects for a Dagger component, wiring in a SslPinningManager and an
 * AuthInterceptor taken from two providers. create stores the providers, and get resolves them in
 * that order and passes both to newInstance. newInstance can also be called directly when both
 * dependencies are already in hand.
 */
package com.selroren.core.network.ssl;

import com.selroren.core.network.interceptor.AuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SslErrorInterceptor_Factory implements Factory<SslErrorInterceptor> {
  private final Provider<SslPinningManager> sslPinningManagerProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private SslErrorInterceptor_Factory(Provider<SslPinningManager> sslPinningManagerProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.sslPinningManagerProvider = sslPinningManagerProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public SslErrorInterceptor get() {
    // Each call constructs a new interceptor. The singleton scope in the metadata is not applied
    // here, so sharing one instance depends on the caller.
    return newInstance(sslPinningManagerProvider.get(), authInterceptorProvider.get());
  }

  public static SslErrorInterceptor_Factory create(
      Provider<SslPinningManager> sslPinningManagerProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new SslErrorInterceptor_Factory(sslPinningManagerProvider, authInterceptorProvider);
  }

  public static SslErrorInterceptor newInstance(SslPinningManager sslPinningManager,
      AuthInterceptor authInterceptor) {
    return new SslErrorInterceptor(sslPinningManager, authInterceptor);
  }
}
