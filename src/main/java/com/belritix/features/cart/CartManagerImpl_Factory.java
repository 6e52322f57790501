/*
 * Builds CartManagerImpl objects for Dagger. The factory keeps a provider of
 * SendNetworkMethodUseCase, and each get() takes one use case from it and hands it to newInstance,
 * which calls the CartManagerImpl constructor. create wraps a provider in a new factory, while
 * newInstance builds a manager straight from a use case the caller already holds.
 */
package com.belritix.features.cart;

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
public final class CartManagerImpl_Factory implements Factory<CartManagerImpl> {
  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public CartManagerImpl_Factory(
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public CartManagerImpl get() {
    // Every call makes a new CartManagerImpl, because nothing is cached here. Whether managers
    // share one use case depends only on the provider passed in.
    return newInstance(sendNetworkMethodUseCaseProvider.get());
  }

  public static CartManagerImpl_Factory create(
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new CartManagerImpl_Factory(sendNetworkMethodUseCaseProvider);
  }

  public static CartManagerImpl newInstance(SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    return new CartManagerImpl(sendNetworkMethodUseCase);
  }
}
