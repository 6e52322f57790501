/*
 * Dagger factory for CancelOrderWithCancelReasonUseCase. It wraps a provider of OrdersRepository,
 * and each get resolves the repository and passes it to the constructor through newInstance.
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
public final class CancelOrderWithCancelReasonUseCase_Factory implements Factory<CancelOrderWithCancelReasonUseCase> {
  // The provider is resolved lazily, only when get is called.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private CancelOrderWithCancelReasonUseCase_Factory(
      Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CancelOrderWithCancelReasonUseCase get() {
    // Each call returns a new use case instance; the repository instance itself depends on the
    // provider's scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static CancelOrderWithCancelReasonUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new CancelOrderWithCancelReasonUseCase_Factory(orderRepositoryProvider);
  }

  // Static, so the use case can be built directly from a repository without going through the
  // factory.
  public static CancelOrderWithCancelReasonUseCase newInstance(
      OrdersRepository orderRepository) {
    return new CancelOrderWithCancelReasonUseCase(orderRepository);
  }
}
