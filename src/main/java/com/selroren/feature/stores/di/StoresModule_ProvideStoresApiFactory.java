/*
 * Supplies the StoresApi binding for Dagger by delegating to provideStoresApi on the single
 * StoresModule instance, passing a RetrofitFactory taken from its one provider. get() fetches a
 * RetrofitFactory value on each call and routes it through the static provideStoresApi, so the
 * module method runs once per get().
 */
package com.selroren.feature.stores.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.stores.api.StoresApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoresModule_ProvideStoresApiFactory implements Factory<StoresApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private StoresModule_ProvideStoresApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public StoresApi get() {
    return provideStoresApi(retrofitFactoryProvider.get());
  }

  public static StoresModule_ProvideStoresApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new StoresModule_ProvideStoresApiFactory(retrofitFactoryProvider);
  }

  public static StoresApi provideStoresApi(RetrofitFactory retrofitFactory) {
    // checkNotNullFromProvides makes a null return from the module method fail right here, instead
    // of injecting null into consumers of StoresApi.
    return Preconditions.checkNotNullFromProvides(StoresModule.INSTANCE.provideStoresApi(retrofitFactory));
  }
}
