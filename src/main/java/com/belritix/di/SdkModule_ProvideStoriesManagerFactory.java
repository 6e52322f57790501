/*
 * Produces a StoriesManager by handing a SetRecommendedByUseCase and a SendNetworkMethodUseCase to
 * SdkModule.provideStoriesManager. The constructor or create() stores the module and the two
 * providers. Both providers are resolved only when get() runs. Nothing is cached here, so each
 * get() call asks the module afresh.
 */
package com.belritix.di;

import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;
import com.belritix.sdk.domain.usecases.recommendation.SetRecommendedByUseCase;
import com.belritix.stories.StoriesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is declared only as metadata for the graph; get() does no memoization.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideStoriesManagerFactory implements Factory<StoriesManager> {
  private final SdkModule module;

  private final Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider;

  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public SdkModule_ProvideStoriesManagerFactory(SdkModule module,
      Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.module = module;
    this.setRecommendedByUseCaseProvider = setRecommendedByUseCaseProvider;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public StoriesManager get() {
    // Arguments are evaluated left to right, so the set-recommended-by provider is resolved before
    // the network one, and an exception from the first means the second is never called.
    return provideStoriesManager(module, setRecommendedByUseCaseProvider.get(), sendNetworkMethodUseCaseProvider.get());
  }

  public static SdkModule_ProvideStoriesManagerFactory create(SdkModule module,
      Provider<SetRecommendedByUseCase> setRecommendedByUseCaseProvider,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new SdkModule_ProvideStoriesManagerFactory(module, setRecommendedByUseCaseProvider, sendNetworkMethodUseCaseProvider);
  }

  public static StoriesManager provideStoriesManager(SdkModule instance,
      SetRecommendedByUseCase setRecommendedByUseCase,
      SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesManager(setRecommendedByUseCase, sendNetworkMethodUseCase));
  }
}
