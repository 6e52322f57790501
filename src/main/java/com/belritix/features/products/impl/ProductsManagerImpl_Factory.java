/*
 * Builds ProductsManagerImpl objects for Dagger. The factory keeps a SendNetworkMethodUseCase
 * provider, and get() takes one use case from it and passes it to newInstance, which calls the
 * ProductsManagerImpl constructor. create wraps a provider in a new factory, while newInstance
 * builds a manager from a use case the caller supplies.
 */
package com.belritix.features.products.impl;

import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ProductsManagerImpl_Factory implements Factory<ProductsManagerImpl> {
  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public ProductsManagerImpl_Factory(
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public ProductsManagerImpl get() {
    // Each call constructs a separate ProductsManagerImpl. Whether the use case is shared between
    // managers is decided entirely by the provider.
    return newInstance(sendNetworkMethodUseCaseProvider.get());
  }

  public static ProductsManagerImpl_Factory create(
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new ProductsManagerImpl_Factory(sendNetworkMethodUseCaseProvider);
  }

  public static ProductsManagerImpl newInstance(SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    return new ProductsManagerImpl(sendNetworkMethodUseCase);
  }
}
