/*
 * Builds RecommendationManagerImpl objects for Dagger. A stored SendNetworkMethodUseCase provider
 * feeds get(), which takes one use case and passes it to newInstance, which calls the
 * RecommendationManagerImpl constructor. create attaches a provider to a new factory, and
 * newInstance builds a manager directly from a use case already at hand.
 */
package com.belritix.features.recommendation.impl;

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
public final class RecommendationManagerImpl_Factory implements Factory<RecommendationManagerImpl> {
  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public RecommendationManagerImpl_Factory(
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public RecommendationManagerImpl get() {
    // Nothing is cached, so each call returns a new RecommendationManagerImpl. Sharing of the use
    // case depends only on the provider given to create or the constructor.
    return newInstance(sendNetworkMethodUseCaseProvider.get());
  }

  public static RecommendationManagerImpl_Factory create(
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new RecommendationManagerImpl_Factory(sendNetworkMethodUseCaseProvider);
  }

  public static RecommendationManagerImpl newInstance(
      SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    return new RecommendationManagerImpl(sendNetworkMethodUseCase);
  }
}
