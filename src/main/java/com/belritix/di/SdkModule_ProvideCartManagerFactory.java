/*
 * Supplies a CartManager by calling SdkModule.provideCartManager with a SendNetworkMethodUseCase
 * taken from a provider. create makes the factory the component stores, and the static
 * provideCartManager lets callers that already hold a use case skip the factory object.
 */
package com.belritix.di;

import com.belritix.api.managers.CartManager;
import com.belritix.sdk.domain.usecases.network.SendNetworkMethodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkModule_ProvideCartManagerFactory implements Factory<CartManager> {
  private final SdkModule module;

  private final Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider;

  public SdkModule_ProvideCartManagerFactory(SdkModule module,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    this.module = module;
    this.sendNetworkMethodUseCaseProvider = sendNetworkMethodUseCaseProvider;
  }

  @Override
  public CartManager get() {
    // Reads the provider and calls the module on every get; any caching comes from a wrapper such
    // as DoubleCheck around this factory.
    return provideCartManager(module, sendNetworkMethodUseCaseProvider.get());
  }

  public static SdkModule_ProvideCartManagerFactory create(SdkModule module,
      Provider<SendNetworkMethodUseCase> sendNetworkMethodUseCaseProvider) {
    return new SdkModule_ProvideCartManagerFactory(module, sendNetworkMethodUseCaseProvider);
  }

  public static CartManager provideCartManager(SdkModule instance,
      SendNetworkMethodUseCase sendNetworkMethodUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // CartManager from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCartManager(sendNetworkMethodUseCase));
  }
}
