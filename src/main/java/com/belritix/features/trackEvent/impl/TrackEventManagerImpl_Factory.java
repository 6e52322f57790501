/*
 * Builds TrackEventManagerImpl objects for Dagger by taking one dependency from each of three
 * providers and passing them to the constructor. The providers are stored when the factory is
 * built and are only asked for values inside get(), so the factory can be wired before any of the
 * use cases exist. Each get() call goes through newInstance, which creates a new manager. Whether
 * managers share the same use case objects depends on what the providers return.
 */
package com.belritix.features.trackEvent.impl;

import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;
import com.belritix.sdk.domain.usecases.recommendation.GetRecommendedByUseCase;
import com.belritix.sdk.domain.usecases.recommendation.SetRecommendedByUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackEventManagerImpl_Factory implements Factory<TrackEventManagerImpl> {
  /**
   * This provider is kept unresolved, and get() asks it for a value on every call, so its binding,
   * not this factory, decides whether that value is reused.
   */
  private final Provider<GetRecommendedByUseCase> getRecommendedByUseCaseProvider;

  private final Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider;

  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public TrackEventManagerImpl_Factory(
      Provider<GetRecommendedByUseCase> getRecommendedByUseCaseProvider,
      Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.getRecommendedByUseCaseProvider = getRecommendedByUseCaseProvider;
    this.setRecommendedByUseCaseProvider = setRecommendedByUseCaseProvider;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public TrackEventManagerImpl get() {
    // Java evaluates arguments left to right, so the getter provider is asked first, then the
    // setter, then the network sender. An exception from any of them stops the later ones and no
    // manager is built.
    return newInstance(getRecommendedByUseCaseProvider.get(), setRecommendedByUseCaseProvider.get(), sendNetworkMethodUseCaseProvider.get());
  }

  public static TrackEventManagerImpl_Factory create(
      Provider<GetRecommendedByUseCase> getRecommendedByUseCaseProvider,
      Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new TrackEventManagerImpl_Factory(getRecommendedByUseCaseProvider, setRecommendedByUseCaseProvider, sendNetworkMethodUseCaseProvider);
  }

  /**
   * Static path that constructs the manager from instances the caller already has, with no
   * providers involved. get() delegates here.
   */
  public static TrackEventManagerImpl newInstance(
      GetRecommendedByUseCase getRecommendedByUseCase,
      SetRecommendedByUseCase setRecommendedByUseCase,
      SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    return new TrackEventManagerImpl(getRecommendedByUseCase, setRecommendedByUseCase, sendNetworkMethodUseCase);
  }
}
