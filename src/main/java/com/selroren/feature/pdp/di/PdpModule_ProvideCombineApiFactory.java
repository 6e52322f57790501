/*
 * Turns PdpModule.provideCombineApi into a Dagger factory that yields a CombineApi built from a
 * RetrofitFactory. get resolves the RetrofitFactory provider and calls the static
 * provideCombineApi, which delegates to the PdpModule singleton.
 */
package com.selroren.feature.pdp.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.pdp.api.CombineApi;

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
    "KotlinInternalInJava",
    "cast"
})
public final class PdpModule_ProvideCombineApiFactory implements Factory<CombineApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private PdpModule_ProvideCombineApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public CombineApi get() {
    return provideCombineApi(retrofitFactoryProvider.get());
  }

  public static PdpModule_ProvideCombineApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new PdpModule_ProvideCombineApiFactory(retrofitFactoryProvider);
  }

  public static CombineApi provideCombineApi(RetrofitFactory retrofitFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // missing CombineApi therefore fails here, at provision time, rather than inside whatever
    // receives it.
    return Preconditions.checkNotNullFromProvides(PdpModule.INSTANCE.provideCombineApi(retrofitFactory));
  }
}
