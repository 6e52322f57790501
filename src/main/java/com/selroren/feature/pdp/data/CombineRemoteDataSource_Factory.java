/*
 * Builds CombineRemoteDataSource objects for Dagger from a CombineApi held behind a provider.
 * create wraps the provider once, and each get resolves the api and passes it to newInstance, the
 * one place the constructor runs.
 */
package com.selroren.feature.pdp.data;

import com.selroren.feature.pdp.api.CombineApi;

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
public final class CombineRemoteDataSource_Factory implements Factory<CombineRemoteDataSource> {
  // This provider is read on every get call, so whether data sources share one CombineApi depends
  // on the provider's scope, not on this factory.
  private final Provider<CombineApi> apiProvider;

  private CombineRemoteDataSource_Factory(Provider<CombineApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CombineRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static CombineRemoteDataSource_Factory create(Provider<CombineApi> apiProvider) {
    return new CombineRemoteDataSource_Factory(apiProvider);
  }

  public static CombineRemoteDataSource newInstance(CombineApi api) {
    return new CombineRemoteDataSource(api);
  }
}
