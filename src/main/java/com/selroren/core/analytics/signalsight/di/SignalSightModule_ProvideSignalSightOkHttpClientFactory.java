/*
 * Builds the OkHttpClient used by SignalSight. create() stores a provider for the auth
 * Interceptor. Each get() resolves that interceptor and passes it to the static
 * provideSignalSightOkHttpClient(), which asks the SignalSightModule INSTANCE to build the client
 * and rejects a null result. This client is then the input of
 * SignalSightModule_ProvideSignalSightRetrofitFactory, so the interceptor chosen here reaches
 * every SignalSight request made through that Retrofit.
 */
package com.selroren.core.analytics.signalsight.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class SignalSightModule_ProvideSignalSightOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> authInterceptorProvider;

  private SignalSightModule_ProvideSignalSightOkHttpClientFactory(
      Provider<Interceptor> authInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched per call, so the client receives whichever instance the provider
    // returns right now.
    return provideSignalSightOkHttpClient(authInterceptorProvider.get());
  }

  public static SignalSightModule_ProvideSignalSightOkHttpClientFactory create(
      Provider<Interceptor> authInterceptorProvider) {
    return new SignalSightModule_ProvideSignalSightOkHttpClientFactory(authInterceptorProvider);
  }

  public static OkHttpClient provideSignalSightOkHttpClient(Interceptor authInterceptor) {
    // checkNotNullFromProvides throws if the module hands back null, so a missing client stops
    // injection here.
    return Preconditions.checkNotNullFromProvides(SignalSightModule.INSTANCE.provideSignalSightOkHttpClient(authInterceptor));
  }
}
