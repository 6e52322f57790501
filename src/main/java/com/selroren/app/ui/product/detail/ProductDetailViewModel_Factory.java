/*
 * Builds ProductDetailViewModel instances for Dagger. It holds one Provider for each of the eleven
 * constructor dependencies. get() resolves every provider on each call and hands the results to
 * newInstance(), which calls the view model constructor with them in the same order. Instances
 * come only from create(), because the constructor is private. newInstance() can also be called
 * directly with ready-made dependencies.
 */
package com.selroren.app.ui.product.detail;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.domain.use_case.product.NotifyProductOnSaleUseCase;
import com.selroren.core.managers.config.RemoteConfigProvider;
import com.selroren.core.ui.contracts.CartActions;
import com.selroren.core.ui.contracts.PersonaActions;
import com.selroren.feature.pdp.use_case.combine.GetCombineProductsUseCase;
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase;
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.SyncProductWishStatesUseCase;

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
    "cast",
    "deprecation"
})
public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  // Each Provider field is resolved lazily, only when get() runs, never at construction time.
  private final Provider<ProductDetailUseCase> productDetailUseCaseProvider;

  private final Provider<NotifyProductOnSaleUseCase> notifyProductOnSaleUseCaseProvider;

  private final Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider;

  private final Provider<CartActions> cartActionsProvider;

  private final Provider<PersonaActions> personaActionsProvider;

  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  private final Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider;

  private final Provider<GetCombineProductsUseCase> combineProductsUseCaseProvider;

  // Supplies the SavedStateHandle, which is passed last to the view model constructor.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Private so that create() is the only way to get a factory. The constructor only stores the
  // providers and does not call any of them.
  private ProductDetailViewModel_Factory(
      Provider<ProductDetailUseCase> productDetailUseCaseProvider,
      Provider<NotifyProductOnSaleUseCase> notifyProductOnSaleUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider,
      Provider<CartActions> cartActionsProvider, Provider<PersonaActions> personaActionsProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider,
      Provider<GetCombineProductsUseCase> combineProductsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.productDetailUseCaseProvider = productDetailUseCaseProvider;
    this.notifyProductOnSaleUseCaseProvider = notifyProductOnSaleUseCaseProvider;
    this.notifyProductOnStockUseCaseProvider = notifyProductOnStockUseCaseProvider;
    this.cartActionsProvider = cartActionsProvider;
    this.personaActionsProvider = personaActionsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.syncProductWishStatesUseCaseProvider = syncProductWishStatesUseCaseProvider;
    this.combineProductsUseCaseProvider = combineProductsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    return newInstance(productDetailUseCaseProvider.get(), notifyProductOnSaleUseCaseProvider.get(), notifyProductOnStockUseCaseProvider.get(), cartActionsProvider.get(), personaActionsProvider.get(), remoteConfigProvider.get(), addFavoriteUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), syncProductWishStatesUseCaseProvider.get(), combineProductsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  // Returns a new factory on every call and does not cache it.
  public static ProductDetailViewModel_Factory create(
      Provider<ProductDetailUseCase> productDetailUseCaseProvider,
      Provider<NotifyProductOnSaleUseCase> notifyProductOnSaleUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider,
      Provider<CartActions> cartActionsProvider, Provider<PersonaActions> personaActionsProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<SyncProductWishStatesUseCase> syncProductWishStatesUseCaseProvider,
      Provider<GetCombineProductsUseCase> combineProductsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductDetailViewModel_Factory(productDetailUseCaseProvider, notifyProductOnSaleUseCaseProvider, notifyProductOnStockUseCaseProvider, cartActionsProvider, personaActionsProvider, remoteConfigProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, syncProductWishStatesUseCaseProvider, combineProductsUseCaseProvider, savedStateHandleProvider);
  }

  // The parameter order must match the ProductDetailViewModel constructor exactly. Several
  // parameters are different use cases, and the compiler would reject only a type mismatch, not a
  // swap between arguments of the same type.
  public static ProductDetailViewModel newInstance(
      ProductDetailUseCase productDetailUseCase,
      NotifyProductOnSaleUseCase notifyProductOnSaleUseCase,
      NotifyProductOnStockUseCase notifyProductOnStockUseCase, CartActions cartActions,
      PersonaActions personaActions, RemoteConfigProvider remoteConfigProvider,
      ProductAddFavoriteUseCase addFavoriteUseCase,
      ProductRemoveFavoriteUseCase removeFavoriteUseCase,
      SyncProductWishStatesUseCase syncProductWishStatesUseCase,
      GetCombineProductsUseCase combineProductsUseCase, SavedStateHandle savedStateHandle) {
    return new ProductDetailViewModel(productDetailUseCase, notifyProductOnSaleUseCase, notifyProductOnStockUseCase, cartActions, personaActions, remoteConfigProvider, addFavoriteUseCase, removeFavoriteUseCase, syncProductWishStatesUseCase, combineProductsUseCase, savedStateHandle);
  }
}
