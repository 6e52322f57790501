/*
 * Supplies NotifyProductOnSaleUseCase objects to Dagger by wrapping a product repository provider,
 * which get resolves before passing the result to newInstance.
 */
package com.selroren.app.domain.use_case.product;

import com.selroren.feature.pdp.repository.ProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The constructor is private, so create is the only way to build this factory.
 */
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
public final class NotifyProductOnSaleUseCase_Factory implements Factory<NotifyProductOnSaleUseCase> {
  // Not read until get, so the repository is looked up lazily.
  private final Provider<ProductRepository> productRepositoryProvider;

  private NotifyProductOnSaleUseCase_Factory(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public NotifyProductOnSaleUseCase get() {
    // Asks the provider again on every call, so each call builds a new use case object.
    return newInstance(productRepositoryProvider.get());
  }

  public static NotifyProductOnSaleUseCase_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new NotifyProductOnSaleUseCase_Factory(productRepositoryProvider);
  }

  // Direct construction path for callers already holding a repository.
  public static NotifyProductOnSaleUseCase newInstance(ProductRepository productRepository) {
    return new NotifyProductOnSaleUseCase(productRepository);
  }
}
