/*
 * Dagger factory for CancelOrderUseCase that stores a provider of OrdersRepository and, each time
 * get runs, resolves the repository and constructs the use case with it.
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
public final class CancelOrderUseCase_Factory implements Factory<CancelOrderUseCase> {
  // The provider is only read inside get, never at construction.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private CancelOrderUseCase_Factory(Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CancelOrderUseCase get() {
    // Each call returns a new use case; whether the repository is shared depends on the provider's
    // scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static CancelOrderUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new CancelOrderUseCase_Factory(orderRepositoryProvider);
  }

  // Static entry for callers that already have a repository and need no factory.
  public static CancelOrderUseCase newInstance(OrdersRepository orderRepository) {
    return new CancelOrderUseCase(orderRepository);
  }
}
