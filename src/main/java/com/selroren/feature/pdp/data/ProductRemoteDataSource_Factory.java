/*
 * Builds ProductRemoteDataSource objects for Dagger from a ProductApi and a LocaleProvider, each
 * held behind its own provider. create wraps both providers once. Each get resolves them and hands
 * them to newInstance, the one place the constructor runs, with the api first and the locale
 * source second.
 */
package com.selroren.feature.pdp.data;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.feature.pdp.api.ProductApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ProductRemoteDataSource_Factory implements Factory<ProductRemoteDataSource> {
  private final Provider<ProductApi> apiProvider;

  private final Provider<LocaleProvider> localeProvider;

  private ProductRemoteDataSource_Factory(Provider<ProductApi> apiProvider,
      Provider<LocaleProvider> localeProvider) {
    this.apiProvider = apiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public ProductRemoteDataSource get() {
    // Both providers are resolved anew on every call, api before locale, so instance sharing rests
    // on the providers' scopes, not on this factory.
    return newInstance(apiProvider.get(), localeProvider.get());
  }

  public static ProductRemoteDataSource_Factory create(Provider<ProductApi> apiProvider,
      Provider<LocaleProvider> localeProvider) {
    return new ProductRemoteDataSource_Factory(apiProvider, localeProvider);
  }

  public static ProductRemoteDataSource newInstance(ProductApi api, LocaleProvider localeProvider) {
    return new ProductRemoteDataSource(api, localeProvider);
  }
}
