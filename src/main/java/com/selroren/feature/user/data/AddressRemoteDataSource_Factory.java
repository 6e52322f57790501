/*
 * Creates AddressRemoteDataSource objects for Dagger. The static create method wraps an AddressApi
 * provider, and get resolves that provider on each call before passing the API to newInstance for
 * construction.
 */
package com.selroren.feature.user.data;

import com.selroren.feature.user.api.AddressApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddressRemoteDataSource_Factory implements Factory<AddressRemoteDataSource> {
  /**
   * Read only in get, so the API is looked up each time a data source is built.
   */
  private final Provider<AddressApi> apiProvider;

  private AddressRemoteDataSource_Factory(Provider<AddressApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressRemoteDataSource get() {
    // Returns a new data source on every call; the API is shared only if its provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static AddressRemoteDataSource_Factory create(Provider<AddressApi> apiProvider) {
    return new AddressRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Constructs the data source directly from an API instance.
   */
  public static AddressRemoteDataSource newInstance(AddressApi api) {
    return new AddressRemoteDataSource(api);
  }
}
