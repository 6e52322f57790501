/*
 * Turns the orders module's provideOrdersApi method into a Dagger Factory. create stores a
 * RetrofitFactory provider. Each get resolves that provider and calls the static provideOrdersApi,
 * which forwards to the OrdersModule singleton instance.
 */
package com.selroren.feature.orders.di;

import com.selroren.core.network.factory.RetrofitFactory;
import com.selroren.feature.orders.api.OrdersApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OrdersModule_ProvideOrdersApiFactory implements Factory<OrdersApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private OrdersModule_ProvideOrdersApiFactory(Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public OrdersApi get() {
    return provideOrdersApi(retrofitFactoryProvider.get());
  }

  public static OrdersModule_ProvideOrdersApiFactory create(
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new OrdersModule_ProvideOrdersApiFactory(retrofitFactoryProvider);
  }

  public static OrdersApi provideOrdersApi(RetrofitFactory retrofitFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null API fails here instead of later at its first use.
    return Preconditions.checkNotNullFromProvides(OrdersModule.INSTANCE.provideOrdersApi(retrofitFactory));
  }
}
