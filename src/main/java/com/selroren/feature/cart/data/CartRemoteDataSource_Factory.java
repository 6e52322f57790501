/*
 * Builds CartRemoteDataSource objects for Dagger. create wraps a CartApi provider once, and each
 * get call pulls an API from that provider and hands it to newInstance.
 */
package com.selroren.feature.cart.data;

import com.selroren.feature.cart.api.CartApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartRemoteDataSource_Factory implements Factory<CartRemoteDataSource> {
  /**
   * Queried for a CartApi on every get call rather than at construction, so the API is resolved
   * only when a data source is actually needed.
   */
  private final Provider<CartApi> apiProvider;

  private CartRemoteDataSource_Factory(Provider<CartApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CartRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static CartRemoteDataSource_Factory create(Provider<CartApi> apiProvider) {
    return new CartRemoteDataSource_Factory(apiProvider);
  }

  public static CartRemoteDataSource newInstance(CartApi api) {
    return new CartRemoteDataSource(api);
  }
}
