/*
 * Creates SignalSightApi by handing a RetrofitFactory, resolved on each get(), to
 * NetworkModule.INSTANCE.provideSignalSightApi and null-checking what comes back.
 */
package com.selroren.core.network.di;

import com.selroren.core.network.analytics.SignalSightApi;
import com.selroren.core.network.factory.RetrofitFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSignalSightApiFactory implements Factory<SignalSightApi> {
  /**
   * Held as a provider so the RetrofitFactory is only resolved when get() runs, not when create()
   * builds this factory.
   */
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private NetworkModule_ProvideSignalSightApiFactory(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public SignalSightApi get() {
    return provideSignalSightApi(retrofitFactoryProvider.get());
  }

  public static NetworkModule_ProvideSignalSightApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new NetworkModule_ProvideSignalSightApiFactory(retrofitFactoryProvider);
  }

  public static SignalSightApi provideSignalSightApi(RetrofitFactory retrofitFactory) {
    // If the module returns null, Dagger's check throws NullPointerException here; otherwise the
    // value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSignalSightApi(retrofitFactory));
  }
}
