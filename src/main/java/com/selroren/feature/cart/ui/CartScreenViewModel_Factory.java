/*
 * Builds CartScreenViewModel for Dagger from sixteen dependencies. They cover cart use cases for
 * loading, deleting, updating and removing products, plus favorites and wish-state sync, coupons,
 * gifts, points, collections, shared carts, a user action tracker and the cart session. create
 * captures one provider per dependency, get resolves all sixteen and hands them to newInstance,
 * and newInstance calls the view model constructor. No instance is kept, so each get call yields a
 * new view model.
 */
package com.selroren.feature.cart.ui;

import com.selroren.app.managers.CollectionsManager;
import com.selroren.app.managers.cart.CartSession;
import com.selroren.core.ui.contracts.UserActionTracker;
import com.selroren.feature.cart.use_case.cart.AddCouponUseCase;
import com.selroren.feature.cart.use_case.cart.AddGiftUseCase;
import com.selroren.feature.cart.use_case.cart.CartRemoveProductUseCase;
import com.selroren.feature.cart.use_case.cart.CartUpdateProductUseCase;
import com.selroren.feature.cart.use_case.cart.DeleteCartUseCase;
import com.selroren.feature.cart.use_case.cart.GetCartUseCase;
import com.selroren.feature.cart.use_case.cart.RemoveCouponUseCase;
import com.selroren.feature.cart.use_case.cart.SharedCartsUseCase;
import com.selroren.feature.cart.use_case.cart.UpdateGiftUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase;
import com.selroren.feature.user.use_case.user.PointsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartScreenViewModel_Factory implements Factory<CartScreenViewModel> {
  /**
   * Each field here is a Provider rather than the object itself. Nothing is fetched until get
   * runs, and the provider decides whether repeated get calls share one instance.
   */
  private final Provider<GetCartUseCase> getCartUseCaseProvider;

  private final Provider<DeleteCartUseCase> deleteCartUseCaseProvider;

  /**
   * These field names drop the Cart prefix of their types, CartUpdateProductUseCase and
   * CartRemoveProductUseCase, so trace them by type rather than by name.
   */
  private final Provider<CartUpdateProductUseCase> updateProductUseCaseProvider;

  private final Provider<CartRemoveProductUseCase> removeProductUseCaseProvider;

  /**
   * This provider, the next two and pointsUseCaseProvider are the four dependencies taken from the
   * user feature package rather than the cart feature.
   */
  private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  private final Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider;

  private final Provider<AddCouponUseCase> addCouponUseCaseProvider;

  private final Provider<RemoveCouponUseCase> removeCouponUseCaseProvider;

  private final Provider<AddGiftUseCase> addGiftUseCaseProvider;

  private final Provider<UpdateGiftUseCase> updateGiftUseCaseProvider;

  private final Provider<PointsUseCase> pointsUseCaseProvider;

  private final Provider<CollectionsManager> collectionsManagerProvider;

  private final Provider<SharedCartsUseCase> sharedCartsUseCaseProvider;

  private final Provider<UserActionTracker> userActionTrackerProvider;

  /**
   * NewCartRepository_Factory also depends on CartSession. Whether both factories receive the same
   * session object depends on how its provider is scoped, not on either factory.
   */
  private final Provider<CartSession> cartSessionProvider;

  /**
   * Private, so instances come only through create. It only stores the sixteen providers and
   * queries none of them.
   */
  private CartScreenViewModel_Factory(Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<DeleteCartUseCase> deleteCartUseCaseProvider,
      Provider<CartUpdateProductUseCase> updateProductUseCaseProvider,
      Provider<CartRemoveProductUseCase> removeProductUseCaseProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider,
      Provider<AddCouponUseCase> addCouponUseCaseProvider,
      Provider<RemoveCouponUseCase> removeCouponUseCaseProvider,
      Provider<AddGiftUseCase> addGiftUseCaseProvider,
      Provider<UpdateGiftUseCase> updateGiftUseCaseProvider,
      Provider<PointsUseCase> pointsUseCaseProvider,
      Provider<CollectionsManager> collectionsManagerProvider,
      Provider<SharedCartsUseCase> sharedCartsUseCaseProvider,
      Provider<UserActionTracker> userActionTrackerProvider,
      Provider<CartSession> cartSessionProvider) {
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.deleteCartUseCaseProvider = deleteCartUseCaseProvider;
    this.updateProductUseCaseProvider = updateProductUseCaseProvider;
    this.removeProductUseCaseProvider = removeProductUseCaseProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.syncProductWishStatesUseCaseProvider = syncProductWishStatesUseCaseProvider;
    this.addCouponUseCaseProvider = addCouponUseCaseProvider;
    this.removeCouponUseCaseProvider = removeCouponUseCaseProvider;
    this.addGiftUseCaseProvider = addGiftUseCaseProvider;
    this.updateGiftUseCaseProvider = updateGiftUseCaseProvider;
    this.pointsUseCaseProvider = pointsUseCaseProvider;
    this.collectionsManagerProvider = collectionsManagerProvider;
    this.sharedCartsUseCaseProvider = sharedCartsUseCaseProvider;
    this.userActionTrackerProvider = userActionTrackerProvider;
    this.cartSessionProvider = cartSessionProvider;
  }

  /**
   * Satisfies Factory, whose get Dagger calls when a CartScreenViewModel is requested. With the
   * Hilt modules in this package, that request comes through the ViewModel map keyed by
   * CartScreenViewModel.
   */
  @Override
  public CartScreenViewModel get() {
    // Calls every provider exactly once, in newInstance's parameter order, and passes the results
    // straight through. All sixteen parameter types are distinct, so a provider in the wrong
    // position fails to compile instead of silently swapping two use cases. If any provider
    // throws, no view model is built and the exception reaches the caller.
    return newInstance(getCartUseCaseProvider.get(), deleteCartUseCaseProvider.get(), updateProductUseCaseProvider.get(), removeProductUseCaseProvider.get(), addFavoriteUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), syncProductWishStatesUseCaseProvider.get(), addCouponUseCaseProvider.get(), removeCouponUseCaseProvider.get(), addGiftUseCaseProvider.get(), updateGiftUseCaseProvider.get(), pointsUseCaseProvider.get(), collectionsManagerProvider.get(), sharedCartsUseCaseProvider.get(), userActionTrackerProvider.get(), cartSessionProvider.get());
  }

  /**
   * The argument order matches the private constructor's one for one. Each Provider has a
   * different type argument, so a misplaced provider is a compile error.
   */
  public static CartScreenViewModel_Factory create(
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<DeleteCartUseCase> deleteCartUseCaseProvider,
      Provider<CartUpdateProductUseCase> updateProductUseCaseProvider,
      Provider<CartRemoveProductUseCase> removeProductUseCaseProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider,
      Provider<AddCouponUseCase> addCouponUseCaseProvider,
      Provider<RemoveCouponUseCase> removeCouponUseCaseProvider,
      Provider<AddGiftUseCase> addGiftUseCaseProvider,
      Provider<UpdateGiftUseCase> updateGiftUseCaseProvider,
      Provider<PointsUseCase> pointsUseCaseProvider,
      Provider<CollectionsManager> collectionsManagerProvider,
      Provider<SharedCartsUseCase> sharedCartsUseCaseProvider,
      Provider<UserActionTracker> userActionTrackerProvider,
      Provider<CartSession> cartSessionProvider) {
    return new CartScreenViewModel_Factory(getCartUseCaseProvider, deleteCartUseCaseProvider, updateProductUseCaseProvider, removeProductUseCaseProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, syncProductWishStatesUseCaseProvider, addCouponUseCaseProvider, removeCouponUseCaseProvider, addGiftUseCaseProvider, updateGiftUseCaseProvider, pointsUseCaseProvider, collectionsManagerProvider, sharedCartsUseCaseProvider, userActionTrackerProvider, cartSessionProvider);
  }

  /**
   * Calls the view model constructor directly with ready objects, so a CartScreenViewModel can be
   * built without providers. get routes through here so that construction lives in one place.
   */
  public static CartScreenViewModel newInstance(GetCartUseCase getCartUseCase,
      DeleteCartUseCase deleteCartUseCase, CartUpdateProductUseCase updateProductUseCase,
      CartRemoveProductUseCase removeProductUseCase,
      ProductAddFavoriteUseCase addFavoriteUseCase,
      ProductRemoveFavoriteUseCase removeFavoriteUseCase,
      SyncProductWishStatesUseCase syncProductWishStatesUseCase, AddCouponUseCase addCouponUseCase,
      RemoveCouponUseCase removeCouponUseCase, AddGiftUseCase addGiftUseCase,
      UpdateGiftUseCase updateGiftUseCase, PointsUseCase pointsUseCase,
      CollectionsManager collectionsManager, SharedCartsUseCase sharedCartsUseCase,
      UserActionTracker userActionTracker, CartSession cartSession) {
    return new CartScreenViewModel(getCartUseCase, deleteCartUseCase, updateProductUseCase, removeProductUseCase, addFavoriteUseCase, removeFavoriteUseCase, syncProductWishStatesUseCase, addCouponUseCase, removeCouponUseCase, addGiftUseCase, updateGiftUseCase, pointsUseCase, collectionsManager, sharedCartsUseCase, userActionTracker, cartSession);
  }
}
