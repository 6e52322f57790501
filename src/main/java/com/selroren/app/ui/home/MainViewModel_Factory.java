/*
 * Builds MainViewModel from eleven dependencies, each supplied through its own Provider. create
 * stores the providers, and each get asks every one of them for a value and passes the results to
 * newInstance. newInstance calls the constructor directly, so callers that already hold the
 * dependencies can skip the providers. The factory keeps no reference to any MainViewModel it
 * builds.
 */
package com.selroren.app.ui.home;

import com.selroren.core.analytics.quin.manager.QuinActionManager;
import com.selroren.core.analytics.quin.wrapper.QuinWrapper;
import com.selroren.feature.cart.use_case.cart.AddToCartUseCase;
import com.selroren.feature.cart.use_case.cart.GetInstallmentUseCase;
import com.selroren.feature.checkout.use_case.checkout.FinishPaymentUseCase;
import com.selroren.feature.init.use_case.TownsUseCase;
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase;
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;
import com.selroren.feature.user.use_case.user.GetUserUseCase;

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
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Each provider is held for the life of the factory and is asked again on every get, so whether
  // a dependency is shared or fresh is decided by that provider, not here.
  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  private final Provider<FinishPaymentUseCase> finishPaymentUseCaseProvider;

  private final Provider<QuinActionManager> quinActionManagerProvider;

  private final Provider<QuinWrapper> quinWrapperProvider;

  private final Provider<ProductDetailUseCase> productDetailUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider;

  private final Provider<TownsUseCase> townsUseCaseProvider;

  private final Provider<GetInstallmentUseCase> getInstallmentUseCaseProvider;

  // Private so instances come only through create; the arguments are stored as given, with no null
  // checks, so a null provider fails only when get reaches it.
  private MainViewModel_Factory(Provider<GetUserUseCase> userUseCaseProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<FinishPaymentUseCase> finishPaymentUseCaseProvider,
      Provider<QuinActionManager> quinActionManagerProvider,
      Provider<QuinWrapper> quinWrapperProvider,
      Provider<ProductDetailUseCase> productDetailUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider,
      Provider<TownsUseCase> townsUseCaseProvider,
      Provider<GetInstallmentUseCase> getInstallmentUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.finishPaymentUseCaseProvider = finishPaymentUseCaseProvider;
    this.quinActionManagerProvider = quinActionManagerProvider;
    this.quinWrapperProvider = quinWrapperProvider;
    this.productDetailUseCaseProvider = productDetailUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.notifyProductOnStockUseCaseProvider = notifyProductOnStockUseCaseProvider;
    this.townsUseCaseProvider = townsUseCaseProvider;
    this.getInstallmentUseCaseProvider = getInstallmentUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Calls the eleven providers left to right in constructor order and returns a new
    // MainViewModel each time. Two get calls give two view models, and they share a dependency
    // only if its provider returns the same object twice. If one provider throws, the ones after
    // it are not called and no view model is built.
    return newInstance(userUseCaseProvider.get(), addFavoriteUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), finishPaymentUseCaseProvider.get(), quinActionManagerProvider.get(), quinWrapperProvider.get(), productDetailUseCaseProvider.get(), addToCartUseCaseProvider.get(), notifyProductOnStockUseCaseProvider.get(), townsUseCaseProvider.get(), getInstallmentUseCaseProvider.get());
  }

  // Returns a new factory on every call; unlike the no-argument factories elsewhere, it cannot be
  // a shared singleton because it holds caller-supplied providers.
  public static MainViewModel_Factory create(Provider<GetUserUseCase> userUseCaseProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<FinishPaymentUseCase> finishPaymentUseCaseProvider,
      Provider<QuinActionManager> quinActionManagerProvider,
      Provider<QuinWrapper> quinWrapperProvider,
      Provider<ProductDetailUseCase> productDetailUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider,
      Provider<TownsUseCase> townsUseCaseProvider,
      Provider<GetInstallmentUseCase> getInstallmentUseCaseProvider) {
    return new MainViewModel_Factory(userUseCaseProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, finishPaymentUseCaseProvider, quinActionManagerProvider, quinWrapperProvider, productDetailUseCaseProvider, addToCartUseCaseProvider, notifyProductOnStockUseCaseProvider, townsUseCaseProvider, getInstallmentUseCaseProvider);
  }

  // The parameter order must match MainViewModel's constructor exactly. Several parameters differ
  // in type, so a reorder in the constructor shows up here as a type error.
  public static MainViewModel newInstance(GetUserUseCase userUseCase,
      ProductAddFavoriteUseCase addFavoriteUseCase,
      ProductRemoveFavoriteUseCase removeFavoriteUseCase,
      FinishPaymentUseCase finishPaymentUseCase, QuinActionManager quinActionManager,
      QuinWrapper quinWrapper, ProductDetailUseCase productDetailUseCase,
      AddToCartUseCase addToCartUseCase, NotifyProductOnStockUseCase notifyProductOnStockUseCase,
      TownsUseCase townsUseCase, GetInstallmentUseCase getInstallmentUseCase) {
    // Passes each argument straight through, with no copies and no checks.
    return new MainViewModel(userUseCase, addFavoriteUseCase, removeFavoriteUseCase, finishPaymentUseCase, quinActionManager, quinWrapper, productDetailUseCase, addToCartUseCase, notifyProductOnStockUseCase, townsUseCase, getInstallmentUseCase);
  }
}
