/*
 * Supplies the CheckoutApi by passing the RetrofitFactory taken from the stored provider to the
 * provideCheckoutApi method of the CheckoutModule singleton. get() routes through the static
 * provideCheckoutApi(), so the injector path and direct callers both get the same non-null check.
 */
package com.selroren.feature.checkout.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.checkout.api.CheckoutApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutModule_ProvideCheckoutApiFactory implements Factory<CheckoutApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private CheckoutModule_ProvideCheckoutApiFactory(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public CheckoutApi get() {
    return provideCheckoutApi(retrofitFactoryProvider.get());
  }

  public static CheckoutModule_ProvideCheckoutApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new CheckoutModule_ProvideCheckoutApiFactory(retrofitFactoryProvider);
  }

  public static CheckoutApi provideCheckoutApi(RetrofitFactory retrofitFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no caller receives a null API object.
    return Preconditions.checkNotNullFromProvides(CheckoutModule.INSTANCE.provideCheckoutApi(retrofitFactory));
  }
}
