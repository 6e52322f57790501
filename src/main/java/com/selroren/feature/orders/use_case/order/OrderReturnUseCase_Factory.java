/*
 * Dagger factory for OrderReturnUseCase: it holds a provider of OrdersRepository and, each time
 * get runs, resolves the repository and builds the use case with it.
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
public final class OrderReturnUseCase_Factory implements Factory<OrderReturnUseCase> {
  // The provider is resolved lazily, only within get.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private OrderReturnUseCase_Factory(Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderReturnUseCase get() {
    // Every call yields a new use case; whether the repository is reused follows the provider's
    // scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderReturnUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new OrderReturnUseCase_Factory(orderRepositoryProvider);
  }

  // Static, so the use case can be made directly from a repository.
  public static OrderReturnUseCase newInstance(OrdersRepository orderRepository) {
    return new OrderReturnUseCase(orderRepository);
  }
}
