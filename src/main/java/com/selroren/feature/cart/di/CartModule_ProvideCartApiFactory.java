/*
 * Supplies CartApi to Dagger by asking CartModule.INSTANCE to build it from a RetrofitFactory,
 * which it takes from the held provider on each get call.
 */
package com.selroren.feature.cart.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.cart.api.CartApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartModule_ProvideCartApiFactory implements Factory<CartApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private CartModule_ProvideCartApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public CartApi get() {
    // The module method runs again on every get call, and this factory keeps no built API between
    // calls.
    return provideCartApi(retrofitFactoryProvider.get());
  }

  public static CartModule_ProvideCartApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new CartModule_ProvideCartApiFactory(retrofitFactoryProvider);
  }

  public static CartApi provideCartApi(RetrofitFactory retrofitFactory) {
    // If the module method returns null, checkNotNullFromProvides fails at once with an exception
    // instead of letting null reach code that injects CartApi.
    return Preconditions.checkNotNullFromProvides(CartModule.INSTANCE.provideCartApi(retrofitFactory));
  }
}
