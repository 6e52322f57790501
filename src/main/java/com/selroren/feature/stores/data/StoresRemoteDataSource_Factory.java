/*
 * Builds StoresRemoteDataSource objects for Dagger from two providers, one for the StoresApi and
 * one for the LocaleProvider. create wraps the providers once. Each later get() asks both
 * providers for a value and hands them to newInstance, which calls the constructor directly, so
 * every get() call yields a distinct data-source object.
 */
package com.selroren.feature.stores.data;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.feature.stores.api.StoresApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoresRemoteDataSource_Factory implements Factory<StoresRemoteDataSource> {
  private final Provider<StoresApi> apiProvider;

  private final Provider<LocaleProvider> localeProvider;

  private StoresRemoteDataSource_Factory(Provider<StoresApi> apiProvider,
      Provider<LocaleProvider> localeProvider) {
    this.apiProvider = apiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public StoresRemoteDataSource get() {
    // Java evaluates the arguments left to right, so the api provider is read before the locale
    // provider, which is the constructor's parameter order.
    return newInstance(apiProvider.get(), localeProvider.get());
  }

  public static StoresRemoteDataSource_Factory create(Provider<StoresApi> apiProvider,
      Provider<LocaleProvider> localeProvider) {
    return new StoresRemoteDataSource_Factory(apiProvider, localeProvider);
  }

  public static StoresRemoteDataSource newInstance(StoresApi api, LocaleProvider localeProvider) {
    return new StoresRemoteDataSource(api, localeProvider);
  }
}
