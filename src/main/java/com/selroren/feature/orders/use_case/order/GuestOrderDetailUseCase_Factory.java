/*
 * Dagger factory for GuestOrderDetailUseCase: it stores a provider of OrdersRepository and, on
 * each get, resolves the repository and constructs the use case with it.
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
public final class GuestOrderDetailUseCase_Factory implements Factory<GuestOrderDetailUseCase> {
  // The provider is read only when get runs, not at construction time.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private GuestOrderDetailUseCase_Factory(Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GuestOrderDetailUseCase get() {
    // Every call returns a new use case; whether the repository is the same each time depends on
    // the provider's scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static GuestOrderDetailUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new GuestOrderDetailUseCase_Factory(orderRepositoryProvider);
  }

  // Static, so a caller with a repository can build the use case directly.
  public static GuestOrderDetailUseCase newInstance(OrdersRepository orderRepository) {
    return new GuestOrderDetailUseCase(orderRepository);
  }
}
