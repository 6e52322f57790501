/*
 * Dagger factory for IsProductReviewedUseCase that holds a provider of OrdersRepository and, each
 * time get is called, resolves the repository and passes it to the use case constructor.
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
public final class IsProductReviewedUseCase_Factory implements Factory<IsProductReviewedUseCase> {
  // The provider is queried lazily, only inside get.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private IsProductReviewedUseCase_Factory(Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public IsProductReviewedUseCase get() {
    // Each call builds a new use case; whether the repository is shared follows the provider's
    // scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static IsProductReviewedUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new IsProductReviewedUseCase_Factory(orderRepositoryProvider);
  }

  // Static, so the use case can be built from a repository without a factory instance.
  public static IsProductReviewedUseCase newInstance(OrdersRepository orderRepository) {
    return new IsProductReviewedUseCase(orderRepository);
  }
}
