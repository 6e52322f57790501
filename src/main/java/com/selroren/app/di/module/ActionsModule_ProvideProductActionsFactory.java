/*
 * Supplies ProductActions, which ActionsModule builds from a ProductDetailUseCase and a
 * NotifyProductOnStockUseCase. create keeps both providers. get resolves them at call time, the
 * detail use case first, and forwards them to the static provideProductActions, which calls the
 * module through its INSTANCE and rejects a null result.
 */
package com.selroren.app.di.module;

import com.selroren.core.ui.contracts.ProductActions;
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase;
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActionsModule_ProvideProductActionsFactory implements Factory<ProductActions> {
  /**
   * Held as providers rather than values, so each use case is obtained only when get runs, not
   * when the factory is built.
   */
  private final Provider<ProductDetailUseCase> productDetailUseCaseProvider;

  private final Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider;

  private ActionsModule_ProvideProductActionsFactory(
      Provider<ProductDetailUseCase> productDetailUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider) {
    this.productDetailUseCaseProvider = productDetailUseCaseProvider;
    this.notifyProductOnStockUseCaseProvider = notifyProductOnStockUseCaseProvider;
  }

  @Override
  public ProductActions get() {
    return provideProductActions(productDetailUseCaseProvider.get(), notifyProductOnStockUseCaseProvider.get());
  }

  public static ActionsModule_ProvideProductActionsFactory create(
      Provider<ProductDetailUseCase> productDetailUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider) {
    // The constructor is private, so this is the only way in from outside. It stores the providers
    // without calling them.
    return new ActionsModule_ProvideProductActionsFactory(productDetailUseCaseProvider, notifyProductOnStockUseCaseProvider);
  }

  public static ProductActions provideProductActions(ProductDetailUseCase productDetailUseCase,
      NotifyProductOnStockUseCase notifyProductOnStockUseCase) {
    // Throws a NullPointerException if the module returns null, so a missing ProductActions shows
    // up at the point of injection.
    return Preconditions.checkNotNullFromProvides(ActionsModule.INSTANCE.provideProductActions(productDetailUseCase, notifyProductOnStockUseCase));
  }
}
