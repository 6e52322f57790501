/*
 * Supplies ProductDetailUseCase instances to Dagger from a ProductRepository Provider. create
 * stores the Provider once, and each get then asks it for a repository. The repository goes to
 * newInstance, the plain constructor call that code already holding a repository can use without a
 * Provider.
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
public final class ProductDetailUseCase_Factory implements Factory<ProductDetailUseCase> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private ProductDetailUseCase_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductDetailUseCase get() {
    // Nothing is cached here: each call builds a fresh use case around whatever repository the
    // Provider returns.
    return newInstance(productRepositoryProvider.get());
  }

  public static ProductDetailUseCase_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductDetailUseCase_Factory(productRepositoryProvider);
  }

  public static ProductDetailUseCase newInstance(ProductRepository productRepository) {
    return new ProductDetailUseCase(productRepository);
  }
}
