/*
 * Builds ShopToLookViewModel instances for Dagger from eight providers: an application context,
 * use cases for product details, adding and removing favorites, adding multiple entries, stock
 * notification and getting the cart, and a home page manager. create wraps the providers, get
 * resolves each one and hands the values to newInstance, and newInstance calls the view model
 * constructor directly. Nothing is cached, so each get call builds a fresh view model.
 */
package com.selroren.app.ui.home.shop_to_look;

import android.content.Context;

import com.selroren.feature.cart.use_case.cart.GetCartUseCase;
import com.selroren.feature.home.manager.HomePageManager;
import com.selroren.feature.orders.use_case.order.AddMultipleEntriesUseCase;
import com.selroren.feature.pdp.use_case.product.NotifyProductOnStockUseCase;
import com.selroren.feature.pdp.use_case.product.ProductDetailUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductAddFavoriteUseCase;
import com.selroren.feature.user.use_case.product_favorite.ProductRemoveFavoriteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only the Context dependency is qualified, with ApplicationContext; no scope is recorded.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ShopToLookViewModel_Factory implements Factory<ShopToLookViewModel> {
  private final Provider<Context> appContextProvider;

  /**
   * Named after the newInstance parameter getProductDetailsUseCase, not after its type,
   * ProductDetailUseCase.
   */
  private final Provider<ProductDetailUseCase> getProductDetailsUseCaseProvider;

  private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  private final Provider<AddMultipleEntriesUseCase> addMultipleEntriesUseCaseProvider;

  private final Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider;

  private final Provider<GetCartUseCase> getCartUseCaseProvider;

  private final Provider<HomePageManager> homePageManagerProvider;

  /**
   * Private; create is the only way to obtain a factory, and each create call returns a new one.
   */
  private ShopToLookViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ProductDetailUseCase> getProductDetailsUseCaseProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<AddMultipleEntriesUseCase> addMultipleEntriesUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<HomePageManager> homePageManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.getProductDetailsUseCaseProvider = getProductDetailsUseCaseProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.addMultipleEntriesUseCaseProvider = addMultipleEntriesUseCaseProvider;
    this.notifyProductOnStockUseCaseProvider = notifyProductOnStockUseCaseProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.homePageManagerProvider = homePageManagerProvider;
  }

  @Override
  public ShopToLookViewModel get() {
    // Java evaluates the arguments left to right, so the providers are read in constructor order;
    // if one throws, no view model is built and the later providers are not read.
    return newInstance(appContextProvider.get(), getProductDetailsUseCaseProvider.get(), addFavoriteUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), addMultipleEntriesUseCaseProvider.get(), notifyProductOnStockUseCaseProvider.get(), getCartUseCaseProvider.get(), homePageManagerProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public static ShopToLookViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ProductDetailUseCase> getProductDetailsUseCaseProvider,
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<AddMultipleEntriesUseCase> addMultipleEntriesUseCaseProvider,
      Provider<NotifyProductOnStockUseCase> notifyProductOnStockUseCaseProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<HomePageManager> homePageManagerProvider) {
    return new ShopToLookViewModel_Factory(appContextProvider, getProductDetailsUseCaseProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, addMultipleEntriesUseCaseProvider, notifyProductOnStockUseCaseProvider, getCartUseCaseProvider, homePageManagerProvider);
  }

  /**
   * Takes already resolved dependencies, so the view model can be built without any provider;
   * within this class only get calls it, and its parameter order is the order the constructor
   * receives.
   */
  public static ShopToLookViewModel newInstance(Context appContext,
      ProductDetailUseCase getProductDetailsUseCase,
      ProductAddFavoriteUseCase addFavoriteUseCase,
      ProductRemoveFavoriteUseCase removeFavoriteUseCase,
      AddMultipleEntriesUseCase addMultipleEntriesUseCase,
      NotifyProductOnStockUseCase notifyProductOnStockUseCase, GetCartUseCase getCartUseCase,
      HomePageManager homePageManager) {
    return new ShopToLookViewModel(appContext, getProductDetailsUseCase, addFavoriteUseCase, removeFavoriteUseCase, addMultipleEntriesUseCase, notifyProductOnStockUseCase, getCartUseCase, homePageManager);
  }
}
