/*
 * Builds a RecommendationManager for the dependency graph. get() asks its stored provider for a
 * SendNetworkMethodUseCase and passes it, with the stored SdkModule, to the static
 * provideRecommendationManager, which delegates to the module. No instance is kept here, so every
 * get() call returns whatever the module produces anew.
 */
package com.belritix.di;

import com.belritix.api.managers.RecommendationManager;
import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope appears only as annotation metadata; nothing in this class enforces a single
 * instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideRecommendationManagerFactory implements Factory<RecommendationManager> {
  private final SdkModule module;

  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public SdkModule_ProvideRecommendationManagerFactory(SdkModule module,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.module = module;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public RecommendationManager get() {
    // Resolving the provider inside get() defers creating the use case until the manager is
    // requested.
    return provideRecommendationManager(module, sendNetworkMethodUseCaseProvider.get());
  }

  public static SdkModule_ProvideRecommendationManagerFactory create(SdkModule module,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new SdkModule_ProvideRecommendationManagerFactory(module, sendNetworkMethodUseCaseProvider);
  }

  public static RecommendationManager provideRecommendationManager(SdkModule instance,
      SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationManager(sendNetworkMethodUseCase));
  }
}
