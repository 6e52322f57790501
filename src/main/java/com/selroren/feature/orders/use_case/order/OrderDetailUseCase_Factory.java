/*
 * Dagger factory for OrderDetailUseCase that stores a provider of OrdersRepository and, on each
 * get, resolves the repository and passes it to the use case constructor.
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
public final class OrderDetailUseCase_Factory implements Factory<OrderDetailUseCase> {
  // The provider is read only inside get, never at construction.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private OrderDetailUseCase_Factory(Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderDetailUseCase get() {
    // Each call returns a new use case; whether the repository is shared depends on the provider's
    // scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderDetailUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new OrderDetailUseCase_Factory(orderRepositoryProvider);
  }

  // Static, so code that already holds a repository needs no factory.
  public static OrderDetailUseCase newInstance(OrdersRepository orderRepository) {
    return new OrderDetailUseCase(orderRepository);
  }
}
