/*
 * Creates the Retrofit instance for SignalSight from an OkHttpClient. create() wraps a client
 * provider. get() resolves the client and passes it to the static provideSignalSightRetrofit(),
 * which calls the SignalSightModule INSTANCE and rejects a null result. The Retrofit built here is
 * what SignalSightModule_ProvideSignalSightApiFactory turns into the SignalSightApi.
 */
package com.selroren.core.analytics.signalsight.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class SignalSightModule_ProvideSignalSightRetrofitFactory implements Factory<Retrofit> {
  /**
   * Supplies the OkHttpClient, normally the one from
   * SignalSightModule_ProvideSignalSightOkHttpClientFactory that carries the auth interceptor.
   */
  private final Provider<OkHttpClient> clientProvider;

  private SignalSightModule_ProvideSignalSightRetrofitFactory(
      Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved on every get(), so the provider's scoping decides whether several
    // Retrofit objects share one client.
    return provideSignalSightRetrofit(clientProvider.get());
  }

  public static SignalSightModule_ProvideSignalSightRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new SignalSightModule_ProvideSignalSightRetrofitFactory(clientProvider);
  }

  public static Retrofit provideSignalSightRetrofit(OkHttpClient client) {
    // A null Retrofit from the module makes checkNotNullFromProvides throw, so the failure
    // surfaces at injection.
    return Preconditions.checkNotNullFromProvides(SignalSightModule.INSTANCE.provideSignalSightRetrofit(client));
  }
}
