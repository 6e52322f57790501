/*
 * Builds SharedCartsViewModel instances for Dagger from nine typed providers covering the
 * shared-carts use cases, cart and favorite use cases, product actions, the SavedStateHandle and
 * the user action tracker. create stores the providers once. Each get call then asks every
 * provider for a value and passes the results through newInstance into the view model constructor.
 * The providers decide whether each value is new or shared; this factory caches nothing.
 */
package com.selroren.feature.cart.ui.shared_carts;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.core.ui.contracts.ProductActions;
import com.selroren.core.ui.contracts.UserActionTracker;
import com.selroren.feature.cart.use_case.cart.AddToCartUseCase;
import com.selroren.feature.cart.use_case.cart.GetCartUseCase;
import com.selroren.feature.cart.use_case.cart.SharedCartsDetailUseCase;
import com.selroren.feature.cart.use_case.cart.SharedCartsUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedCartsViewModel_Factory implements Factory<SharedCartsViewModel> {
  /**
   * Fields are assigned in constructor parameter order, not in the order they are declared here.
   * The parameter order is what create and newInstance must match.
   */
  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<GetCartUseCase> getCartUseCaseProvider;

  private final Provider<ProductActions> productActionsProvider;

  private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedCartsDetailUseCase> sharedCartsDetailUseCaseProvider;

  private final Provider<SharedCartsUseCase> sharedCartsUseCaseProvider;

  private final Provider<UserActionTracker> userActionTrackerProvider;

  /**
   * Private, so instances are made only through create.
   */
  private SharedCartsViewModel_Factory(Provider<SharedCartsUseCase> sharedCartsUseCaseProvider, Provider<SharedCartsDetailUseCase> sharedCartsDetailUseCaseProvider, Provider<ProductActions> productActionsProvider, Provider<AddToCartUseCase> addToCartUseCaseProvider, Provider<GetCartUseCase> getCartUseCaseProvider, Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider, Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserActionTracker> userActionTrackerProvider) {
    this.sharedCartsUseCaseProvider = sharedCartsUseCaseProvider;
    this.sharedCartsDetailUseCaseProvider = sharedCartsDetailUseCaseProvider;
    this.productActionsProvider = productActionsProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userActionTrackerProvider = userActionTrackerProvider;
  }

  /**
   * Each provider has its own type, so passing them in the wrong order fails to compile instead of
   * wiring the wrong dependency.
   */
  public static SharedCartsViewModel_Factory create(Provider<SharedCartsUseCase> sharedCartsUseCaseProvider, Provider<SharedCartsDetailUseCase> sharedCartsDetailUseCaseProvider, Provider<ProductActions> productActionsProvider, Provider<AddToCartUseCase> addToCartUseCaseProvider, Provider<GetCartUseCase> getCartUseCaseProvider, Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider, Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserActionTracker> userActionTrackerProvider) {
    return new SharedCartsViewModel_Factory(sharedCartsUseCaseProvider, sharedCartsDetailUseCaseProvider, productActionsProvider, addToCartUseCaseProvider, getCartUseCaseProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, savedStateHandleProvider, userActionTrackerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. This is the only place the
   * view model constructor is called, so get and any direct caller share this path.
   */
  public static SharedCartsViewModel newInstance(SharedCartsUseCase sharedCartsUseCase, SharedCartsDetailUseCase sharedCartsDetailUseCase, ProductActions productActions, AddToCartUseCase addToCartUseCase, GetCartUseCase getCartUseCase, ProductAddFavoriteUseCase productAddFavoriteUseCase, ProductRemoveFavoriteUseCase productRemoveFavoriteUseCase, SavedStateHandle savedStateHandle, UserActionTracker userActionTracker) {
    return new SharedCartsViewModel(sharedCartsUseCase, sharedCartsDetailUseCase, productActions, addToCartUseCase, getCartUseCase, productAddFavoriteUseCase, productRemoveFavoriteUseCase, savedStateHandle, userActionTracker);
  }

  @Override
  public SharedCartsViewModel get() {
    return newInstance(this.sharedCartsUseCaseProvider.get(), this.sharedCartsDetailUseCaseProvider.get(), this.productActionsProvider.get(), this.addToCartUseCaseProvider.get(), this.getCartUseCaseProvider.get(), this.addFavoriteUseCaseProvider.get(), this.removeFavoriteUseCaseProvider.get(), this.savedStateHandleProvider.get(), this.userActionTrackerProvider.get());
  }
}
