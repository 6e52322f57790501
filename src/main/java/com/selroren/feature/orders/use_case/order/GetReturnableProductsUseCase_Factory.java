/*
 * Dagger factory for GetReturnableProductsUseCase that keeps a provider of OrdersRepository; each
 * get resolves the repository and passes it to the use case constructor.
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
public final class GetReturnableProductsUseCase_Factory implements Factory<GetReturnableProductsUseCase> {
  // The repository is fetched from this provider only inside get, not when the factory is created.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private GetReturnableProductsUseCase_Factory(Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetReturnableProductsUseCase get() {
    // Each call creates a new use case; whether the repository is reused depends on the provider's
    // scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static GetReturnableProductsUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new GetReturnableProductsUseCase_Factory(orderRepositoryProvider);
  }

  // Static, so code that holds a repository can build the use case without a factory.
  public static GetReturnableProductsUseCase newInstance(OrdersRepository orderRepository) {
    return new GetReturnableProductsUseCase(orderRepository);
  }
}
