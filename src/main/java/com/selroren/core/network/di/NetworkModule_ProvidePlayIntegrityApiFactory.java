/*
 * Supplies PlayIntegrityApi through NetworkModule.INSTANCE.providePlayIntegrityApi, which receives
 * the RetrofitFactory resolved from the provider stored by create().
 */
package com.selroren.core.network.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.core.network.security.PlayIntegrityApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidePlayIntegrityApiFactory implements Factory<PlayIntegrityApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private NetworkModule_ProvidePlayIntegrityApiFactory(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public PlayIntegrityApi get() {
    // Nothing is cached: every call resolves the RetrofitFactory and asks the module again, so the
    // recorded Singleton scope is not applied here.
    return providePlayIntegrityApi(retrofitFactoryProvider.get());
  }

  public static NetworkModule_ProvidePlayIntegrityApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new NetworkModule_ProvidePlayIntegrityApiFactory(retrofitFactoryProvider);
  }

  public static PlayIntegrityApi providePlayIntegrityApi(RetrofitFactory retrofitFactory) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at injection
    // time instead of a later failure at first use.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlayIntegrityApi(retrofitFactory));
  }
}
