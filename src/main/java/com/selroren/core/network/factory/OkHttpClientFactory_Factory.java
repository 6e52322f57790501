/*
 * Assembles an OkHttpClientFactory from ten dependencies: eight interceptors from the interceptor
 * package, an SSL error interceptor and an SSL pinning manager. create stores one provider per
 * dependency, and get then resolves all of them in constructor parameter order and passes them to
 * newInstance, which calls the OkHttpClientFactory constructor in that same order. Each get call
 * therefore yields a new OkHttpClientFactory and asks every provider once.
 */
package com.selroren.core.network.factory;

import com.selroren.core.network.interceptor.AuthInterceptor;
import com.selroren.core.network.interceptor.CrashlyticsContextInterceptor;
import com.selroren.core.network.interceptor.NetworkDebugNotificationInterceptor;
import com.selroren.core.network.interceptor.RequestQueueInterceptor;
import com.selroren.core.network.interceptor.RetryInterceptor;
import com.selroren.core.network.interceptor.SafeLoggingInterceptor;
import com.selroren.core.network.interceptor.TokenRefreshInterceptor;
import com.selroren.core.network.interceptor.UrlSanitizingInterceptor;
import com.selroren.core.network.ssl.SslErrorInterceptor;
import com.selroren.core.network.ssl.SslPinningManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names javax.inject.Singleton, but nothing here caches: repeated get calls
 * construct again, so any sharing of one OkHttpClientFactory must come from whoever holds this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OkHttpClientFactory_Factory implements Factory<OkHttpClientFactory> {
  /**
   * Each provider field is final, set only in the constructor, and matches one OkHttpClientFactory
   * constructor argument of the same type.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;

  private final Provider<RetryInterceptor> retryInterceptorProvider;

  private final Provider<RequestQueueInterceptor> requestQueueInterceptorProvider;

  private final Provider<CrashlyticsContextInterceptor> crashlyticsContextInterceptorProvider;

  private final Provider<NetworkDebugNotificationInterceptor> networkDebugNotificationInterceptorProvider;

  private final Provider<SafeLoggingInterceptor> safeLoggingInterceptorProvider;

  private final Provider<UrlSanitizingInterceptor> urlSanitizingInterceptorProvider;

  private final Provider<SslErrorInterceptor> sslErrorInterceptorProvider;

  /**
   * Last parameter of the constructor, and the only dependency here that is not an interceptor.
   */
  private final Provider<SslPinningManager> sslPinningManagerProvider;

  /**
   * Private, so instances come only from create; arguments are stored as given with no null
   * checks, so a null provider fails only later, when get dereferences it.
   */
  private OkHttpClientFactory_Factory(Provider<AuthInterceptor> authInterceptorProvider,
      Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
      Provider<RetryInterceptor> retryInterceptorProvider,
      Provider<RequestQueueInterceptor> requestQueueInterceptorProvider,
      Provider<CrashlyticsContextInterceptor> crashlyticsContextInterceptorProvider,
      Provider<NetworkDebugNotificationInterceptor> networkDebugNotificationInterceptorProvider,
      Provider<SafeLoggingInterceptor> safeLoggingInterceptorProvider,
      Provider<UrlSanitizingInterceptor> urlSanitizingInterceptorProvider,
      Provider<SslErrorInterceptor> sslErrorInterceptorProvider,
      Provider<SslPinningManager> sslPinningManagerProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
    this.requestQueueInterceptorProvider = requestQueueInterceptorProvider;
    this.crashlyticsContextInterceptorProvider = crashlyticsContextInterceptorProvider;
    this.networkDebugNotificationInterceptorProvider = networkDebugNotificationInterceptorProvider;
    this.safeLoggingInterceptorProvider = safeLoggingInterceptorProvider;
    this.urlSanitizingInterceptorProvider = urlSanitizingInterceptorProvider;
    this.sslErrorInterceptorProvider = sslErrorInterceptorProvider;
    this.sslPinningManagerProvider = sslPinningManagerProvider;
  }

  @Override
  public OkHttpClientFactory get() {
    // Providers are read left to right in the order the constructor declares its parameters; if
    // any provider throws, the ones after it are not asked and no OkHttpClientFactory is built.
    // Adding a dependency means changing the fields, this call, create and newInstance together,
    // keeping positions aligned.
    return newInstance(authInterceptorProvider.get(), tokenRefreshInterceptorProvider.get(), retryInterceptorProvider.get(), requestQueueInterceptorProvider.get(), crashlyticsContextInterceptorProvider.get(), networkDebugNotificationInterceptorProvider.get(), safeLoggingInterceptorProvider.get(), urlSanitizingInterceptorProvider.get(), sslErrorInterceptorProvider.get(), sslPinningManagerProvider.get());
  }

  /**
   * Public entry point that wraps the ten providers without resolving any of them, so no
   * interceptor is created until get runs.
   */
  public static OkHttpClientFactory_Factory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider,
      Provider<RetryInterceptor> retryInterceptorProvider,
      Provider<RequestQueueInterceptor> requestQueueInterceptorProvider,
      Provider<CrashlyticsContextInterceptor> crashlyticsContextInterceptorProvider,
      Provider<NetworkDebugNotificationInterceptor> networkDebugNotificationInterceptorProvider,
      Provider<SafeLoggingInterceptor> safeLoggingInterceptorProvider,
      Provider<UrlSanitizingInterceptor> urlSanitizingInterceptorProvider,
      Provider<SslErrorInterceptor> sslErrorInterceptorProvider,
      Provider<SslPinningManager> sslPinningManagerProvider) {
    return new OkHttpClientFactory_Factory(authInterceptorProvider, tokenRefreshInterceptorProvider, retryInterceptorProvider, requestQueueInterceptorProvider, crashlyticsContextInterceptorProvider, networkDebugNotificationInterceptorProvider, safeLoggingInterceptorProvider, urlSanitizingInterceptorProvider, sslErrorInterceptorProvider, sslPinningManagerProvider);
  }

  /**
   * Builds an OkHttpClientFactory from already resolved objects, letting callers skip the
   * providers; get delegates here so both paths share one construction call.
   */
  public static OkHttpClientFactory newInstance(AuthInterceptor authInterceptor,
      TokenRefreshInterceptor tokenRefreshInterceptor, RetryInterceptor retryInterceptor,
      RequestQueueInterceptor requestQueueInterceptor,
      CrashlyticsContextInterceptor crashlyticsContextInterceptor,
      NetworkDebugNotificationInterceptor networkDebugNotificationInterceptor,
      SafeLoggingInterceptor safeLoggingInterceptor,
      UrlSanitizingInterceptor urlSanitizingInterceptor,
      SslErrorInterceptor sslErrorInterceptor, SslPinningManager sslPinningManager) {
    // Each argument is passed through unchanged in the order received; no checks or defaults are
    // added.
    return new OkHttpClientFactory(authInterceptor, tokenRefreshInterceptor, retryInterceptor, requestQueueInterceptor, crashlyticsContextInterceptor, networkDebugNotificationInterceptor, safeLoggingInterceptor, urlSanitizingInterceptor, sslErrorInterceptor, sslPinningManager);
  }
}
