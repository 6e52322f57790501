/*
 * Builds NotifyProductOnStockUseCase objects for Dagger from a ProductRepository supplier. The
 * injector calls create once with a Provider, then calls get each time it needs a use case. get
 * pulls a repository from the Provider and hands it to newInstance, which wraps the constructor so
 * code without a Provider can build one directly.
 */
package com.selroren.feature.pdp.use_case.product;

import com.selroren.feature.pdp.repository.ProductRepository;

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
    "KotlinInternalInJava"
})
public final class NotifyProductOnStockUseCase_Factory implements Factory<NotifyProductOnStockUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private NotifyProductOnStockUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public NotifyProductOnStockUseCase get() {
    // The repository is fetched on every call, so each get yields a new use case.
    return newInstance(productRepositoryProvider.get());
  }

  public static NotifyProductOnStockUseCase_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new NotifyProductOnStockUseCase_Factory(productRepositoryProvider);
  }

  public static NotifyProductOnStockUseCase newInstance(ProductRepository productRepository) {
    return new NotifyProductOnStockUseCase(productRepository);
  }
}
