/*
 * Builds CheckoutDeliveryViewModel instances for dependency injection from two providers, one for
 * the billing-address use case and one for the initial checkout use case. create wraps the
 * providers. Each get call asks both providers for a value and passes the two values to
 * newInstance, which calls the view model constructor.
 */
package com.selroren.feature.checkout.ui.screens.delivery;

import com.selroren.feature.checkout.use_case.checkout.CheckoutInitialUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetCartBillingAddressUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutDeliveryViewModel_Factory implements Factory<CheckoutDeliveryViewModel> {
  private final Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider;

  private final Provider<CheckoutInitialUseCase> initialUseCaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private CheckoutDeliveryViewModel_Factory(
      Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider,
      Provider<CheckoutInitialUseCase> initialUseCaseProvider) {
    this.setCartBillingAddressUseCaseProvider = setCartBillingAddressUseCaseProvider;
    this.initialUseCaseProvider = initialUseCaseProvider;
  }

  /**
   * Resolves both providers on every call and builds a new view model each time. The
   * billing-address use case always goes first, matching the constructor's parameter order.
   */
  @Override
  public CheckoutDeliveryViewModel get() {
    return newInstance(setCartBillingAddressUseCaseProvider.get(), initialUseCaseProvider.get());
  }

  public static CheckoutDeliveryViewModel_Factory create(
      Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider,
      Provider<CheckoutInitialUseCase> initialUseCaseProvider) {
    return new CheckoutDeliveryViewModel_Factory(setCartBillingAddressUseCaseProvider, initialUseCaseProvider);
  }

  /**
   * Usable without providers when both use cases are already at hand.
   */
  public static CheckoutDeliveryViewModel newInstance(
      SetCartBillingAddressUseCase setCartBillingAddressUseCase,
      CheckoutInitialUseCase initialUseCase) {
    return new CheckoutDeliveryViewModel(setCartBillingAddressUseCase, initialUseCase);
  }
}
