/*
 * Last step of the SignalSight wiring shown here: the interceptor feeds the OkHttp client, the
 * client feeds Retrofit, and this factory turns Retrofit into a SignalSightApi. get() takes the
 * Retrofit from its provider and passes it to the static provideSignalSightApi(). That method
 * calls the SignalSightModule INSTANCE and rejects a null result. The Named qualifier metadata
 * records that a @Named qualifier is part of this binding.
 */
package com.selroren.core.analytics.signalsight.di;

import com.selroren.core.network.analytics.SignalSightApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class SignalSightModule_ProvideSignalSightApiFactory implements Factory<SignalSightApi> {
  /**
   * Supplies the Retrofit from which the API is built. It is normally the one produced by
   * SignalSightModule_ProvideSignalSightRetrofitFactory.
   */
  private final Provider<Retrofit> retrofitProvider;

  private SignalSightModule_ProvideSignalSightApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignalSightApi get() {
    // Retrofit is resolved on each get(), so the provider's scope decides whether API objects
    // share one Retrofit.
    return provideSignalSightApi(retrofitProvider.get());
  }

  public static SignalSightModule_ProvideSignalSightApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SignalSightModule_ProvideSignalSightApiFactory(retrofitProvider);
  }

  public static SignalSightApi provideSignalSightApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns no API, so the failure shows up at
    // injection.
    return Preconditions.checkNotNullFromProvides(SignalSightModule.INSTANCE.provideSignalSightApi(retrofit));
  }
}
