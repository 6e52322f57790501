/*
 * Exposes the module's PersonaApi binding as a Dagger Factory. create keeps a RetrofitFactory
 * Provider, and get resolves it and passes the result to the static providePersonaApi. That method
 * delegates to the module object and rejects a null result.
 */
package com.selroren.feature.plp.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.plp.api.PersonaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlpModule_ProvidePersonaApiFactory implements Factory<PersonaApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private PlpModule_ProvidePersonaApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public PersonaApi get() {
    // The RetrofitFactory is looked up afresh on every get, and the module method runs again each
    // time.
    return providePersonaApi(retrofitFactoryProvider.get());
  }

  public static PlpModule_ProvidePersonaApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new PlpModule_ProvidePersonaApiFactory(retrofitFactoryProvider);
  }

  public static PersonaApi providePersonaApi(RetrofitFactory retrofitFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // PersonaApi is never handed out.
    return Preconditions.checkNotNullFromProvides(PlpModule.INSTANCE.providePersonaApi(retrofitFactory));
  }
}
