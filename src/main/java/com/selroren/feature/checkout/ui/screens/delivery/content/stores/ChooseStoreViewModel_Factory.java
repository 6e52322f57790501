/*
 * Builds ChooseStoreViewModel instances for dependency injection from eight providers, one per
 * constructor dependency. create stores the providers. get asks each provider for a value in
 * constructor order and hands the eight values to newInstance, which calls the view model
 * constructor directly. Each get call constructs a new view model, and whether the dependencies
 * inside it are shared or fresh depends on what the providers return.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import com.selroren.app.domain.location.LocationTracker;
import com.selroren.feature.checkout.use_case.checkout.CheckoutInitialUseCase;
import com.selroren.feature.checkout.use_case.checkout.CheckoutStoreAvailabilityLocationUseCase;
import com.selroren.feature.checkout.use_case.checkout.CheckoutStoreAvailabilityUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetCartBillingAddressUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetStoreToCartUseCase;
import com.selroren.feature.stores.use_case.GetCityWithPosCountUseCase;
import com.selroren.feature.stores.use_case.GetTownWithPosCountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata records an unscoped binding, and the empty qualifier metadata records
 * that no constructor parameter carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseStoreViewModel_Factory implements Factory<ChooseStoreViewModel> {
  /**
   * Supplies the location tracker, the first constructor argument. Like the other seven provider
   * fields, it is read only in get and never at construction.
   */
  private final Provider<LocationTracker> locationTrackerProvider;

  private final Provider<GetCityWithPosCountUseCase> getCityWithPosCountUseCaseProvider;

  private final Provider<GetTownWithPosCountUseCase> getTownWithPosCountUseCaseProvider;

  private final Provider<CheckoutStoreAvailabilityLocationUseCase> checkoutStoreAvailabilityLocationUseCaseProvider;

  private final Provider<CheckoutStoreAvailabilityUseCase> checkoutStoreAvailabilityUseCaseProvider;

  private final Provider<SetStoreToCartUseCase> setStoreToCartUseCaseProvider;

  private final Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider;

  /**
   * Supplies the checkout initial use case, which is passed last. The order of the provider fields
   * mirrors the constructor's parameter order.
   */
  private final Provider<CheckoutInitialUseCase> initialUseCaseProvider;

  /**
   * The constructor is private, so instances come only from create. Providers are stored without
   * null checks, so a null provider fails only when get is called.
   */
  private ChooseStoreViewModel_Factory(Provider<LocationTracker> locationTrackerProvider,
      Provider<GetCityWithPosCountUseCase> getCityWithPosCountUseCaseProvider,
      Provider<GetTownWithPosCountUseCase> getTownWithPosCountUseCaseProvider,
      Provider<CheckoutStoreAvailabilityLocationUseCase> checkoutStoreAvailabilityLocationUseCaseProvider,
      Provider<CheckoutStoreAvailabilityUseCase> checkoutStoreAvailabilityUseCaseProvider,
      Provider<SetStoreToCartUseCase> setStoreToCartUseCaseProvider,
      Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider,
      Provider<CheckoutInitialUseCase> initialUseCaseProvider) {
    this.locationTrackerProvider = locationTrackerProvider;
    this.getCityWithPosCountUseCaseProvider = getCityWithPosCountUseCaseProvider;
    this.getTownWithPosCountUseCaseProvider = getTownWithPosCountUseCaseProvider;
    this.checkoutStoreAvailabilityLocationUseCaseProvider = checkoutStoreAvailabilityLocationUseCaseProvider;
    this.checkoutStoreAvailabilityUseCaseProvider = checkoutStoreAvailabilityUseCaseProvider;
    this.setStoreToCartUseCaseProvider = setStoreToCartUseCaseProvider;
    this.setCartBillingAddressUseCaseProvider = setCartBillingAddressUseCaseProvider;
    this.initialUseCaseProvider = initialUseCaseProvider;
  }

  @Override
  public ChooseStoreViewModel get() {
    // The providers are queried on every call rather than once, so a provider that yields new
    // objects gives each view model its own dependencies. The eight values are passed by position,
    // and because all eight types differ, a misordered argument would not compile.
    return newInstance(locationTrackerProvider.get(), getCityWithPosCountUseCaseProvider.get(), getTownWithPosCountUseCaseProvider.get(), checkoutStoreAvailabilityLocationUseCaseProvider.get(), checkoutStoreAvailabilityUseCaseProvider.get(), setStoreToCartUseCaseProvider.get(), setCartBillingAddressUseCaseProvider.get(), initialUseCaseProvider.get());
  }

  /**
   * Entry point for wiring, returning a new factory on each call that holds the given providers in
   * constructor order.
   */
  public static ChooseStoreViewModel_Factory create(
      Provider<LocationTracker> locationTrackerProvider,
      Provider<GetCityWithPosCountUseCase> getCityWithPosCountUseCaseProvider,
      Provider<GetTownWithPosCountUseCase> getTownWithPosCountUseCaseProvider,
      Provider<CheckoutStoreAvailabilityLocationUseCase> checkoutStoreAvailabilityLocationUseCaseProvider,
      Provider<CheckoutStoreAvailabilityUseCase> checkoutStoreAvailabilityUseCaseProvider,
      Provider<SetStoreToCartUseCase> setStoreToCartUseCaseProvider,
      Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider,
      Provider<CheckoutInitialUseCase> initialUseCaseProvider) {
    return new ChooseStoreViewModel_Factory(locationTrackerProvider, getCityWithPosCountUseCaseProvider, getTownWithPosCountUseCaseProvider, checkoutStoreAvailabilityLocationUseCaseProvider, checkoutStoreAvailabilityUseCaseProvider, setStoreToCartUseCaseProvider, setCartBillingAddressUseCaseProvider, initialUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely for callers that already hold the eight dependencies, and
   * returns a new view model on every call.
   */
  public static ChooseStoreViewModel newInstance(LocationTracker locationTracker,
      GetCityWithPosCountUseCase getCityWithPosCountUseCase,
      GetTownWithPosCountUseCase getTownWithPosCountUseCase,
      CheckoutStoreAvailabilityLocationUseCase checkoutStoreAvailabilityLocationUseCase,
      CheckoutStoreAvailabilityUseCase checkoutStoreAvailabilityUseCase,
      SetStoreToCartUseCase setStoreToCartUseCase,
      SetCartBillingAddressUseCase setCartBillingAddressUseCase,
      CheckoutInitialUseCase initialUseCase) {
    return new ChooseStoreViewModel(locationTracker, getCityWithPosCountUseCase, getTownWithPosCountUseCase, checkoutStoreAvailabilityLocationUseCase, checkoutStoreAvailabilityUseCase, setStoreToCartUseCase, setCartBillingAddressUseCase, initialUseCase);
  }
}
