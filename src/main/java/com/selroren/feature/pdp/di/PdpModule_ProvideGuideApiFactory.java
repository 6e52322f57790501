/*
 * Turns PdpModule.provideGuideApi into a Dagger factory that yields a GuideApi built from a
 * RetrofitFactory. get resolves the RetrofitFactory provider and calls the static provideGuideApi,
 * which delegates to the PdpModule singleton.
 */
package com.selroren.feature.pdp.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.pdp.api.GuideApi;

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
public final class PdpModule_ProvideGuideApiFactory implements Factory<GuideApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private PdpModule_ProvideGuideApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public GuideApi get() {
    return provideGuideApi(retrofitFactoryProvider.get());
  }

  public static PdpModule_ProvideGuideApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new PdpModule_ProvideGuideApiFactory(retrofitFactoryProvider);
  }

  public static GuideApi provideGuideApi(RetrofitFactory retrofitFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // missing GuideApi therefore fails here, at provision time, rather than inside whatever
    // receives it.
    return Preconditions.checkNotNullFromProvides(PdpModule.INSTANCE.provideGuideApi(retrofitFactory));
  }
}
