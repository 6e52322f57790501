package com.belritix.di;

import com.belritix.api.managers.SearchManager;
import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope appears only as metadata. Every get() produces a new SearchManager unless the
 * component caches this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideSearchManagerFactory implements Factory<SearchManager> {
  private final SdkModule module;

  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public SdkModule_ProvideSearchManagerFactory(SdkModule module,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.module = module;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public SearchManager get() {
    // The network use case is taken from its provider at call time, once per get().
    return provideSearchManager(module, sendNetworkMethodUseCaseProvider.get());
  }

  public static SdkModule_ProvideSearchManagerFactory create(SdkModule module,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new SdkModule_ProvideSearchManagerFactory(module, sendNetworkMethodUseCaseProvider);
  }

  public static SearchManager provideSearchManager(SdkModule instance,
      SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    // If the module returns null, this rejects it with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchManager(sendNetworkMethodUseCase));
  }
}
