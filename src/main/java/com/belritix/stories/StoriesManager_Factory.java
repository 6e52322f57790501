/*
 * Builds StoriesManager instances for Dagger injection. The factory holds two providers, and each
 * get() call asks both of them for a use case and passes the results to the StoriesManager
 * constructor. create() wraps the providers, and newInstance() builds directly from values that
 * are already in hand.
 */
package com.belritix.stories;

import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;
import com.belritix.sdk.domain.usecases.recommendation.SetRecommendedByUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesManager_Factory implements Factory<StoriesManager> {
  /**
   * Asked once on every get() call; whether it hands back a shared or a fresh use case depends on
   * how the provider was bound.
   */
  private final Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider;

  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public StoriesManager_Factory(
      Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.setRecommendedByUseCaseProvider = setRecommendedByUseCaseProvider;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public StoriesManager get() {
    // The providers are resolved in constructor argument order, so the recommendation use case is
    // obtained before the network one.
    return newInstance(setRecommendedByUseCaseProvider.get(), sendNetworkMethodUseCaseProvider.get());
  }

  public static StoriesManager_Factory create(
      Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new StoriesManager_Factory(setRecommendedByUseCaseProvider, sendNetworkMethodUseCaseProvider);
  }

  public static StoriesManager newInstance(SetRecommendedByUseCase setRecommendedByUseCase,
      SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    return new StoriesManager(setRecommendedByUseCase, sendNetworkMethodUseCase);
  }
}
