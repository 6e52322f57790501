/*
 * Supplies OrderDetailViewModel instances from eight providers: order detail, product-reviewed
 * check, saved state, user, guest order detail, product detail, add to cart and stock
 * notification. create wraps the providers in a factory. Each get resolves all eight and hands
 * them to newInstance, which calls the view model constructor in that same order. A change to the
 * constructor's parameter list has to be mirrored in the fields, create, get and newInstance
 * together.
 */
package com.selroren.feature.orders.ui.detail;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.feature.cart.use_case.cart.AddToCartUseCase;
import com.selroren.feature.orders.use_case.order.GuestOrderDetailUseCase;
import com.selroren.feature.orders.use_case.order.IsProductReviewedUseCase;
import com.selroren.feature.orders.use_case.order.NewOrderDetailUseCase;
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase;
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase;
import com.selroren.feature.user.use_case.user.GetUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  private final Provider<NewOrderDetailUseCase> orderDetailUseCaseProvider;

  private final Provider<IsProductReviewedUseCase> isProductReviewedUseCaseProvider;

  /**
   * The saved-state handle is resolved on each get alongside the use cases, so every view model
   * receives whatever handle its provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<GuestOrderDetailUseCase> guestOrderDetailUseCaseProvider;

  private final Provider<ProductDetailUseCase> getProductDetailsUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider;

  /**
   * Private, so construction goes through create; the eight providers are stored as passed,
   * without null checks.
   */
  private OrderDetailViewModel_Factory(
      Provider<NewOrderDetailUseCase> orderDetailUseCaseProvider,
      Provider<IsProductReviewedUseCase> isProductReviewedUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<GuestOrderDetailUseCase> guestOrderDetailUseCaseProvider,
      Provider<ProductDetailUseCase> getProductDetailsUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider) {
    this.orderDetailUseCaseProvider = orderDetailUseCaseProvider;
    this.isProductReviewedUseCaseProvider = isProductReviewedUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.guestOrderDetailUseCaseProvider = guestOrderDetailUseCaseProvider;
    this.getProductDetailsUseCaseProvider = getProductDetailsUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.notifyProductOnStockUseCaseProvider = notifyProductOnStockUseCaseProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Asks every provider in field order on each call and builds a new view model each time, with
    // nothing cached. An exception from any provider ends the call before the constructor runs,
    // because all arguments are evaluated first.
    return newInstance(orderDetailUseCaseProvider.get(), isProductReviewedUseCaseProvider.get(), savedStateHandleProvider.get(), userUseCaseProvider.get(), guestOrderDetailUseCaseProvider.get(), getProductDetailsUseCaseProvider.get(), addToCartUseCaseProvider.get(), notifyProductOnStockUseCaseProvider.get());
  }

  /**
   * Static entry point for wiring the factory; its parameter order matches the private
   * constructor's.
   */
  public static OrderDetailViewModel_Factory create(
      Provider<NewOrderDetailUseCase> orderDetailUseCaseProvider,
      Provider<IsProductReviewedUseCase> isProductReviewedUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<GuestOrderDetailUseCase> guestOrderDetailUseCaseProvider,
      Provider<ProductDetailUseCase> getProductDetailsUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider) {
    return new OrderDetailViewModel_Factory(orderDetailUseCaseProvider, isProductReviewedUseCaseProvider, savedStateHandleProvider, userUseCaseProvider, guestOrderDetailUseCaseProvider, getProductDetailsUseCaseProvider, addToCartUseCaseProvider, notifyProductOnStockUseCaseProvider);
  }

  /**
   * Builds a view model from already-resolved dependencies, skipping the providers, for a caller
   * that holds all seven use cases and a saved-state handle.
   */
  public static OrderDetailViewModel newInstance(NewOrderDetailUseCase orderDetailUseCase,
      IsProductReviewedUseCase isProductReviewedUseCase, SavedStateHandle savedStateHandle,
      GetUserUseCase userUseCase, GuestOrderDetailUseCase guestOrderDetailUseCase,
      ProductDetailUseCase getProductDetailsUseCase, AddToCartUseCase addToCartUseCase,
      NotifyProductOnStockUseCase notifyProductOnStockUseCase) {
    return new OrderDetailViewModel(orderDetailUseCase, isProductReviewedUseCase, savedStateHandle, userUseCase, guestOrderDetailUseCase, getProductDetailsUseCase, addToCartUseCase, notifyProductOnStockUseCase);
  }
}
