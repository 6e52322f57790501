/*
 * Builds CheckoutOrderSuccessViewModel instances for Dagger. create stores providers for the add
 * and remove favorite use cases. Each get call takes one value from each provider and passes both
 * to newInstance, which calls the view model constructor. The factory caches nothing, so whether
 * two view models share a use case instance depends on the providers.
 */
package com.selroren.feature.checkout.ui.screens.order_success;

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
public final class CheckoutOrderSuccessViewModel_Factory implements Factory<CheckoutOrderSuccessViewModel> {
  private final Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider;

  private final Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  private CheckoutOrderSuccessViewModel_Factory(
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider) {
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
  }

  @Override
  public CheckoutOrderSuccessViewModel get() {
    // The add provider is queried before the remove provider; if the first throws, the second is
    // never called and no view model is built.
    return newInstance(addFavoriteUseCaseProvider.get(), removeFavoriteUseCaseProvider.get());
  }

  public static CheckoutOrderSuccessViewModel_Factory create(
      Provider<ProductAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<ProductRemoveFavoriteUseCase> removeFavoriteUseCaseProvider) {
    return new CheckoutOrderSuccessViewModel_Factory(addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider);
  }

  public static CheckoutOrderSuccessViewModel newInstance(
      ProductAddFavoriteUseCase addFavoriteUseCase,
      ProductRemoveFavoriteUseCase removeFavoriteUseCase) {
    return new CheckoutOrderSuccessViewModel(addFavoriteUseCase, removeFavoriteUseCase);
  }
}
