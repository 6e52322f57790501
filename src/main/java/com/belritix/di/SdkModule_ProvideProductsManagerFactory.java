/*
 * Supplies a ProductsManager to Dagger's object graph. It takes a SendNetworkMethodUseCase from
 * its provider and hands it to SdkModule.provideProductsManager. The constructor and create() only
 * store the module and the provider, and the work happens on each get(). This class keeps no
 * instance, so every get() call runs the module method again.
 */
package com.belritix.di;

import com.belritix.api.managers.ProductsManager;
import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded here only as metadata; get() itself builds a fresh result on
 * every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideProductsManagerFactory implements Factory<ProductsManager> {
  private final SdkModule module;

  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public SdkModule_ProvideProductsManagerFactory(SdkModule module,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.module = module;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public ProductsManager get() {
    // The use case is fetched from its provider at call time, not at construction, so the provider
    // is not touched until a manager is requested.
    return provideProductsManager(module, sendNetworkMethodUseCaseProvider.get());
  }

  public static SdkModule_ProvideProductsManagerFactory create(SdkModule module,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new SdkModule_ProvideProductsManagerFactory(module, sendNetworkMethodUseCaseProvider);
  }

  public static ProductsManager provideProductsManager(SdkModule instance,
      SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideProductsManager(sendNetworkMethodUseCase));
  }
}
