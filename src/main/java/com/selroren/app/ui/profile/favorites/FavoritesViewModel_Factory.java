/*
 * Builds FavoritesViewModel instances for Dagger from six use-case providers. create wraps the
 * providers in a factory; each get then asks every provider for a value and passes the six results
 * to newInstance, which calls the view-model constructor. newInstance is static, so callers that
 * already hold the six use cases can build a view model without any providers.
 */
package com.selroren.app.ui.profile.favorites;

import com.selroren.feature.cart.use_case.cart.AddToCartUseCase;
import com.selroren.feature.cart.use_case.cart.DeleteCartUseCase;
import com.selroren.feature.cart.use_case.cart.GetCartUseCase;
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;
import com.selroren.feature.user.use_case.user.GetUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Given no values, these annotations record that the binding carries no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  /**
   * The factory holds the providers rather than their values, so each get receives whatever its
   * provider returns at that moment.
   */
  private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<GetCartUseCase> getCartUseCaseProvider;

  private final Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider;

  private final Provider<DeleteCartUseCase> deleteCartUseCaseProvider;

  /**
   * Private, so instances come only from create; the providers are stored without null checks.
   */
  private FavoritesViewModel_Factory(
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider,
      Provider<DeleteCartUseCase> deleteCartUseCaseProvider) {
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.notifyProductOnStockUseCaseProvider = notifyProductOnStockUseCaseProvider;
    this.deleteCartUseCaseProvider = deleteCartUseCaseProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Calls the providers in constructor-parameter order: remove-favorite, user, add-to-cart,
    // get-cart, stock notification, delete-cart. A provider that throws aborts get before the view
    // model is built.
    return newInstance(removeFavoriteUseCaseProvider.get(), getUserUseCaseProvider.get(), addToCartUseCaseProvider.get(), getCartUseCaseProvider.get(), notifyProductOnStockUseCaseProvider.get(), deleteCartUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached here.
   */
  public static FavoritesViewModel_Factory create(
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider,
      Provider<DeleteCartUseCase> deleteCartUseCaseProvider) {
    return new FavoritesViewModel_Factory(removeFavoriteUseCaseProvider, getUserUseCaseProvider, addToCartUseCaseProvider, getCartUseCaseProvider, notifyProductOnStockUseCaseProvider, deleteCartUseCaseProvider);
  }

  public static FavoritesViewModel newInstance(
      ProductRemoveFavoriteUseCase removeFavoriteUseCase, GetUserUseCase getUserUseCase,
      AddToCartUseCase addToCartUseCase, GetCartUseCase getCartUseCase,
      NotifyProductOnStockUseCase notifyProductOnStockUseCase,
      DeleteCartUseCase deleteCartUseCase) {
    // Each call builds a new view model, and the argument order must match FavoritesViewModel's
    // constructor.
    return new FavoritesViewModel(removeFavoriteUseCase, getUserUseCase, addToCartUseCase, getCartUseCase, notifyProductOnStockUseCase, deleteCartUseCase);
  }
}
