/*
 * Dagger factory for ReviewProductUseCase that keeps a provider of OrdersRepository; each get
 * resolves the repository and passes it to the use case constructor through newInstance.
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
public final class ReviewProductUseCase_Factory implements Factory<ReviewProductUseCase> {
  // The provider is consulted only when get is called.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private ReviewProductUseCase_Factory(Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ReviewProductUseCase get() {
    // Each call builds a new use case; whether the repository is shared depends on the provider's
    // scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static ReviewProductUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new ReviewProductUseCase_Factory(orderRepositoryProvider);
  }

  // Static, so a caller that holds a repository can construct the use case without the factory.
  public static ReviewProductUseCase newInstance(OrdersRepository orderRepository) {
    return new ReviewProductUseCase(orderRepository);
  }
}
