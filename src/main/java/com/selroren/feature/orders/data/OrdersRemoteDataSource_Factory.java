/*
 * Builds OrdersRemoteDataSource for Dagger from an OrdersApi provider and a LocaleProvider
 * provider. The private constructor only stores them, and create is the public entry point. Each
 * get resolves both providers at that moment and passes the values to newInstance, API first and
 * locale second.
 */
package com.selroren.feature.orders.data;

import com.selroren.core.managers.locale.LocaleProvider;
import com.selroren.feature.orders.api.OrdersApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class OrdersRemoteDataSource_Factory implements Factory<OrdersRemoteDataSource> {
  private final Provider<OrdersApi> apiProvider;

  // This field is the Provider that yields a LocaleProvider, not the LocaleProvider itself.
  private final Provider<LocaleProvider> localeProvider;

  private OrdersRemoteDataSource_Factory(Provider<OrdersApi> apiProvider,
      Provider<LocaleProvider> localeProvider) {
    this.apiProvider = apiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public OrdersRemoteDataSource get() {
    return newInstance(apiProvider.get(), localeProvider.get());
  }

  public static OrdersRemoteDataSource_Factory create(Provider<OrdersApi> apiProvider,
      Provider<LocaleProvider> localeProvider) {
    return new OrdersRemoteDataSource_Factory(apiProvider, localeProvider);
  }

  // Usable without providers when both dependencies are already at hand.
  public static OrdersRemoteDataSource newInstance(OrdersApi api, LocaleProvider localeProvider) {
    return new OrdersRemoteDataSource(api, localeProvider);
  }
}
