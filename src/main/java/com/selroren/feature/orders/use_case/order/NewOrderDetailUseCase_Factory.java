/*
 * Dagger factory for NewOrderDetailUseCase: it keeps a provider of OrdersRepository, and every get
 * resolves the repository and constructs the use case from it.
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
public final class NewOrderDetailUseCase_Factory implements Factory<NewOrderDetailUseCase> {
  // The provider is not used until get runs.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private NewOrderDetailUseCase_Factory(Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public NewOrderDetailUseCase get() {
    // A new use case is created on each call, while reuse of the repository depends on the
    // provider's scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static NewOrderDetailUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new NewOrderDetailUseCase_Factory(orderRepositoryProvider);
  }

  // Static, so a caller holding a repository can skip the factory entirely.
  public static NewOrderDetailUseCase newInstance(OrdersRepository orderRepository) {
    return new NewOrderDetailUseCase(orderRepository);
  }
}
