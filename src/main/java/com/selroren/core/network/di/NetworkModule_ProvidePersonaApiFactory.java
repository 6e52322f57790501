/*
 * Provides PersonaApi by resolving a RetrofitFactory on each get() and passing it to
 * NetworkModule.INSTANCE.providePersonaApi; the result goes through Dagger's null check before it
 * is returned.
 */
package com.selroren.core.network.di;

import com.selroren.core.network.analytics.PersonaApi;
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
public final class NetworkModule_ProvidePersonaApiFactory implements Factory<PersonaApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private NetworkModule_ProvidePersonaApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public PersonaApi get() {
    // Each call resolves the RetrofitFactory again and takes a fresh result from the module; the
    // Singleton metadata is not applied by this class.
    return providePersonaApi(retrofitFactoryProvider.get());
  }

  public static NetworkModule_ProvidePersonaApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new NetworkModule_ProvidePersonaApiFactory(retrofitFactoryProvider);
  }

  public static PersonaApi providePersonaApi(RetrofitFactory retrofitFactory) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePersonaApi(retrofitFactory));
  }
}
