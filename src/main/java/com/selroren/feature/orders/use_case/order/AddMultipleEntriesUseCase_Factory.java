/*
 * Dagger factory for AddMultipleEntriesUseCase: it keeps a provider of OrdersRepository and, on
 * each get, resolves the repository and passes it to the use case constructor.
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
public final class AddMultipleEntriesUseCase_Factory implements Factory<AddMultipleEntriesUseCase> {
  // The provider is not queried at creation; the repository is resolved only inside get.
  private final Provider<OrdersRepository> orderRepositoryProvider;

  private AddMultipleEntriesUseCase_Factory(Provider<OrdersRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public AddMultipleEntriesUseCase get() {
    // Each call builds a new use case, and whether the repository is shared depends on the
    // provider's scope.
    return newInstance(orderRepositoryProvider.get());
  }

  public static AddMultipleEntriesUseCase_Factory create(
      Provider<OrdersRepository> orderRepositoryProvider) {
    return new AddMultipleEntriesUseCase_Factory(orderRepositoryProvider);
  }

  // Static, so a caller that holds a repository can skip the factory.
  public static AddMultipleEntriesUseCase newInstance(OrdersRepository orderRepository) {
    return new AddMultipleEntriesUseCase(orderRepository);
  }
}
