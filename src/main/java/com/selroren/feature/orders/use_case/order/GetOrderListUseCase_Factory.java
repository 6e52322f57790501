/*
 * Dagger factory for GetOrderListUseCase: it holds a provider of OrdersRepository and, on every
 * get, resolves the repository and constructs the use case from it.
 */
package com.selroren.feature.orders.use_case.order;

import com.selroren.feature.orders.repository.OrdersRepository;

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
public final class GetOrderListUseCase_Factory implements Factory<GetOrderListUseCase> {
  // The provider is not consulted until get is called.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private GetOrderListUseCase_Factory(Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetOrderListUseCase get() {
    // A new use case is made on each call; whether the repository is shared follows the provider's
    // scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static GetOrderListUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new GetOrderListUseCase_Factory(orderRepositoryProvider);
  }

  // Static, so a caller that holds a repository can bypass the factory.
  public static GetOrderListUseCase newInstance(OrdersRepository orderRepository) {
    return new GetOrderListUseCase(orderRepository);
  }
}
