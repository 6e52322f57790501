/*
 * Builds SearchManagerImpl objects for Dagger. The factory keeps a provider of
 * SendNetworkMethodUseCase, and get() takes one use case from it and hands it to newInstance,
 * which calls the SearchManagerImpl constructor. create wraps a provider in a new factory, and
 * newInstance builds a manager from a given use case.
 */
package com.belritix.features.search.impl;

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
public final class SearchManagerImpl_Factory implements Factory<SearchManagerImpl> {
  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public SearchManagerImpl_Factory(
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public SearchManagerImpl get() {
    // A fresh SearchManagerImpl comes back each time. Any sharing of the use case across managers
    // comes from the provider, not from this factory.
    return newInstance(sendNetworkMethodUseCaseProvider.get());
  }

  public static SearchManagerImpl_Factory create(
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new SearchManagerImpl_Factory(sendNetworkMethodUseCaseProvider);
  }

  public static SearchManagerImpl newInstance(SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    return new SearchManagerImpl(sendNetworkMethodUseCase);
  }
}
