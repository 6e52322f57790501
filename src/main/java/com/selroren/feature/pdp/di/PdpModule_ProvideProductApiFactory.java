/*
 * Turns PdpModule.provideProductApi into a Dagger factory that yields a ProductApi built from a
 * RetrofitFactory. get resolves the RetrofitFactory provider and calls the static
 * provideProductApi, which delegates to the PdpModule singleton.
 */
package com.selroren.feature.pdp.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.pdp.api.ProductApi;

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
public final class PdpModule_ProvideProductApiFactory implements Factory<ProductApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private PdpModule_ProvideProductApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public ProductApi get() {
    return provideProductApi(retrofitFactoryProvider.get());
  }

  public static PdpModule_ProvideProductApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new PdpModule_ProvideProductApiFactory(retrofitFactoryProvider);
  }

  public static ProductApi provideProductApi(RetrofitFactory retrofitFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // missing ProductApi therefore fails here, at provision time, rather than inside whatever
    // receives it.
    return Preconditions.checkNotNullFromProvides(PdpModule.INSTANCE.provideProductApi(retrofitFactory));
  }
}
