/*
 * Creates a TrackEventManager from three use cases: one that reads the recommended-by value, one
 * that sets it, and the network-method use case. It forwards them to
 * SdkModule.provideTrackEventManager. Construction only records the module and the three
 * providers. get() resolves the providers in order and passes the results through the static
 * provideTrackEventManager, which also guards against a null return. Nothing is cached here, so
 * every get() yields a newly obtained manager from the module.
 */
package com.belritix.di;

import com.belritix.api.managers.TrackEventManager;
import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;
import com.belritix.sdk.domain.usecases.recommendation.GetRecommendedByUseCase;
import com.belritix.sdk.domain.usecases.recommendation.SetRecommendedByUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton marker is only metadata; this class does not hold on to the instance it returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideTrackEventManagerFactory implements Factory<TrackEventManager> {
  private final SdkModule module;

  /**
   * Provider fields stay unresolved until get(), so building the factory creates none of the use
   * cases.
   */
  private final Provider<GetRecommendedByUseCase> getRecommendedByUseCaseProvider;

  private final Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider;

  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public SdkModule_ProvideTrackEventManagerFactory(SdkModule module,
      Provider<GetRecommendedByUseCase> getRecommendedByUseCaseProvider,
      Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.module = module;
    this.getRecommendedByUseCaseProvider = getRecommendedByUseCaseProvider;
    this.setRecommendedByUseCaseProvider = setRecommendedByUseCaseProvider;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public TrackEventManager get() {
    // Left-to-right evaluation resolves the getter use case first, then the setter, then the
    // network one; a failure in an earlier provider skips the later ones.
    return provideTrackEventManager(module, getRecommendedByUseCaseProvider.get(), setRecommendedByUseCaseProvider.get(), sendNetworkMethodUseCaseProvider.get());
  }

  public static SdkModule_ProvideTrackEventManagerFactory create(SdkModule module,
      Provider<GetRecommendedByUseCase> getRecommendedByUseCaseProvider,
      Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new SdkModule_ProvideTrackEventManagerFactory(module, getRecommendedByUseCaseProvider, setRecommendedByUseCaseProvider, sendNetworkMethodUseCaseProvider);
  }

  /**
   * Callable directly with ready-made use cases. The argument order must match the module method,
   * and since the two recommended-by types differ, swapping them would not compile.
   */
  public static TrackEventManager provideTrackEventManager(SdkModule instance,
      GetRecommendedByUseCase getRecommendedByUseCase,
      SetRecommendedByUseCase setRecommendedByUseCase,
      SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackEventManager(getRecommendedByUseCase, setRecommendedByUseCase, sendNetworkMethodUseCase));
  }
}
