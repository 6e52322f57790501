/*
 * Dagger factory that builds a CombineViewModel from four providers: a combine use case, cart
 * actions, a product-detail use case and a SavedStateHandle. create stores the providers once.
 * Each get then asks every provider for a value and passes the results to newInstance, which calls
 * the constructor. newInstance can also be called directly with ready dependencies, bypassing the
 * providers entirely.
 */
package com.selroren.app.ui.product.combine.category;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.core.ui.contracts.CartActions;
import com.selroren.feature.pdp.use_case.combine.GetCombineUseCase;
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombineViewModel_Factory implements Factory<CombineViewModel> {
  private final Provider<GetCombineUseCase> combineUseCaseProvider;

  private final Provider<CartActions> cartActionsProvider;

  private final Provider<ProductDetailUseCase> productDetailUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create.
   */
  private CombineViewModel_Factory(Provider<GetCombineUseCase> combineUseCaseProvider,
      Provider<CartActions> cartActionsProvider,
      Provider<ProductDetailUseCase> productDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.combineUseCaseProvider = combineUseCaseProvider;
    this.cartActionsProvider = cartActionsProvider;
    this.productDetailUseCaseProvider = productDetailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CombineViewModel get() {
    // The factory caches nothing itself, so each call reads all four providers again and returns a
    // new view model.
    return newInstance(combineUseCaseProvider.get(), cartActionsProvider.get(), productDetailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only stores the providers; no dependency is read until get is called.
   */
  public static CombineViewModel_Factory create(
      Provider<GetCombineUseCase> combineUseCaseProvider,
      Provider<CartActions> cartActionsProvider,
      Provider<ProductDetailUseCase> productDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CombineViewModel_Factory(combineUseCaseProvider, cartActionsProvider, productDetailUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a view model can be built without a factory instance.
   */
  public static CombineViewModel newInstance(GetCombineUseCase combineUseCase,
      CartActions cartActions, ProductDetailUseCase productDetailUseCase,
      SavedStateHandle savedStateHandle) {
    return new CombineViewModel(combineUseCase, cartActions, productDetailUseCase, savedStateHandle);
  }
}
