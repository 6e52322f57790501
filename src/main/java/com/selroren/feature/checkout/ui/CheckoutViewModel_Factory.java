/*
 * Assembles a CheckoutViewModel from eighteen dependencies: sixteen checkout and cart use cases, a
 * user action tracker and a SavedStateHandle. The factory only holds one provider per dependency.
 * get() asks each provider for a value and passes the results positionally to newInstance(), which
 * calls the view model constructor. create() is the public way to obtain a factory because the
 * constructor is private, and newInstance() builds a view model from already resolved objects.
 * Every get() call returns a new view model, so any reuse of one happens outside this factory.
 */
package com.selroren.feature.checkout.ui;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.core.ui.contracts.UserActionTracker;
import com.selroren.feature.cart.use_case.cart.GetCartUseCase;
import com.selroren.feature.checkout.use_case.checkout.CheckoutInitialUseCase;
import com.selroren.feature.checkout.use_case.checkout.GetDeliveryModesUseCase;
import com.selroren.feature.checkout.use_case.checkout.GetInstallmentsUseCase;
import com.selroren.feature.checkout.use_case.checkout.GetIsCCEnabledUseCase;
import com.selroren.feature.checkout.use_case.checkout.HepsiPayInitialUseCase;
import com.selroren.feature.checkout.use_case.checkout.PayAtDoorSendOtpUseCase;
import com.selroren.feature.checkout.use_case.checkout.PayAtDoorValidateOtpUseCase;
import com.selroren.feature.checkout.use_case.checkout.PlaceOrderUseCase;
import com.selroren.feature.checkout.use_case.checkout.ReservationUpdateUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetCartBillingAddressUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetCartDeliveryAddressUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetCartDeliveryMethodUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetCartPaymentMethodUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetInstallmentUseCase;
import com.selroren.feature.checkout.use_case.checkout.UpdateShippingTypeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * Feeds the first constructor argument; the field order here mirrors the parameter order used in
   * get(), create() and newInstance().
   */
  private final Provider<CheckoutInitialUseCase> initialUseCaseProvider;

  private final Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider;

  private final Provider<SetCartDeliveryMethodUseCase> setCartDeliveryMethodUseCaseProvider;

  private final Provider<SetCartDeliveryAddressUseCase> setCartDeliveryAddressUseCaseProvider;

  private final Provider<SetCartPaymentMethodUseCase> setCartPaymentMethodUseCaseProvider;

  private final Provider<PayAtDoorSendOtpUseCase> payAtDoorSendOtpUseCaseProvider;

  private final Provider<PayAtDoorValidateOtpUseCase> payAtDoorValidateOtpUseCaseProvider;

  private final Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

  /**
   * Holds the provider for GetInstallmentsUseCase even though its name drops the Get prefix; it
   * supplies the ninth argument, right before the provider for SetInstallmentUseCase.
   */
  private final Provider<GetInstallmentsUseCase> installmentUseCaseProvider;

  private final Provider<SetInstallmentUseCase> setInstallmentUseCaseProvider;

  /**
   * The only dependency taken from the cart feature package rather than checkout; it is the
   * eleventh argument.
   */
  private final Provider<GetCartUseCase> getCartUseCaseProvider;

  private final Provider<HepsiPayInitialUseCase> hepsiPayInitialUseCaseProvider;

  private final Provider<GetIsCCEnabledUseCase> getIsCCEnabledUseCaseProvider;

  private final Provider<UpdateShippingTypeUseCase> updateShippingTypeUseCaseProvider;

  private final Provider<ReservationUpdateUseCase> reservationUpdateUseCaseProvider;

  private final Provider<GetDeliveryModesUseCase> getDeliveryModesUseCaseProvider;

  /**
   * The tracker and the saved state handle are the last two arguments, after all sixteen use
   * cases.
   */
  private final Provider<UserActionTracker> userActionTrackerProvider;

  /**
   * The factory reads this provider like any other, so the SavedStateHandle the view model gets is
   * whatever the component binds for that type at the time get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the eighteen providers without calling any of them, so building the factory resolves no
   * dependency.
   */
  private CheckoutViewModel_Factory(
      Provider<CheckoutInitialUseCase> initialUseCaseProvider,
      Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider,
      Provider<SetCartDeliveryMethodUseCase> setCartDeliveryMethodUseCaseProvider,
      Provider<SetCartDeliveryAddressUseCase> setCartDeliveryAddressUseCaseProvider,
      Provider<SetCartPaymentMethodUseCase> setCartPaymentMethodUseCaseProvider,
      Provider<PayAtDoorSendOtpUseCase> payAtDoorSendOtpUseCaseProvider,
      Provider<PayAtDoorValidateOtpUseCase> payAtDoorValidateOtpUseCaseProvider,
      Provider<PlaceOrderUseCase> placeOrderUseCaseProvider,
      Provider<GetInstallmentsUseCase> installmentUseCaseProvider,
      Provider<SetInstallmentUseCase> setInstallmentUseCaseProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<HepsiPayInitialUseCase> hepsiPayInitialUseCaseProvider,
      Provider<GetIsCCEnabledUseCase> getIsCCEnabledUseCaseProvider,
      Provider<UpdateShippingTypeUseCase> updateShippingTypeUseCaseProvider,
      Provider<ReservationUpdateUseCase> reservationUpdateUseCaseProvider,
      Provider<GetDeliveryModesUseCase> getDeliveryModesUseCaseProvider,
      Provider<UserActionTracker> userActionTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Plain assignments; each provider is kept as given and only called later, inside get().
    this.initialUseCaseProvider = initialUseCaseProvider;
    this.setCartBillingAddressUseCaseProvider = setCartBillingAddressUseCaseProvider;
    this.setCartDeliveryMethodUseCaseProvider = setCartDeliveryMethodUseCaseProvider;
    this.setCartDeliveryAddressUseCaseProvider = setCartDeliveryAddressUseCaseProvider;
    this.setCartPaymentMethodUseCaseProvider = setCartPaymentMethodUseCaseProvider;
    this.payAtDoorSendOtpUseCaseProvider = payAtDoorSendOtpUseCaseProvider;
    this.payAtDoorValidateOtpUseCaseProvider = payAtDoorValidateOtpUseCaseProvider;
    this.placeOrderUseCaseProvider = placeOrderUseCaseProvider;
    this.installmentUseCaseProvider = installmentUseCaseProvider;
    this.setInstallmentUseCaseProvider = setInstallmentUseCaseProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.hepsiPayInitialUseCaseProvider = hepsiPayInitialUseCaseProvider;
    this.getIsCCEnabledUseCaseProvider = getIsCCEnabledUseCaseProvider;
    this.updateShippingTypeUseCaseProvider = updateShippingTypeUseCaseProvider;
    this.reservationUpdateUseCaseProvider = reservationUpdateUseCaseProvider;
    this.getDeliveryModesUseCaseProvider = getDeliveryModesUseCaseProvider;
    this.userActionTrackerProvider = userActionTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Implements the Factory contract that the injector calls whenever it needs a view model.
   */
  @Override
  public CheckoutViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried from
    // initialUseCaseProvider down to savedStateHandleProvider. An exception in any provider aborts
    // the call before the later ones run, and no view model is created. Each call queries every
    // provider again, so repeated calls produce distinct view models.
    return newInstance(initialUseCaseProvider.get(), setCartBillingAddressUseCaseProvider.get(), setCartDeliveryMethodUseCaseProvider.get(), setCartDeliveryAddressUseCaseProvider.get(), setCartPaymentMethodUseCaseProvider.get(), payAtDoorSendOtpUseCaseProvider.get(), payAtDoorValidateOtpUseCaseProvider.get(), placeOrderUseCaseProvider.get(), installmentUseCaseProvider.get(), setInstallmentUseCaseProvider.get(), getCartUseCaseProvider.get(), hepsiPayInitialUseCaseProvider.get(), getIsCCEnabledUseCaseProvider.get(), updateShippingTypeUseCaseProvider.get(), reservationUpdateUseCaseProvider.get(), getDeliveryModesUseCaseProvider.get(), userActionTrackerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor; the eighteen Provider types all
   * differ, so a caller cannot pass two of them in swapped positions without a compile error.
   */
  public static CheckoutViewModel_Factory create(
      Provider<CheckoutInitialUseCase> initialUseCaseProvider,
      Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider,
      Provider<SetCartDeliveryMethodUseCase> setCartDeliveryMethodUseCaseProvider,
      Provider<SetCartDeliveryAddressUseCase> setCartDeliveryAddressUseCaseProvider,
      Provider<SetCartPaymentMethodUseCase> setCartPaymentMethodUseCaseProvider,
      Provider<PayAtDoorSendOtpUseCase> payAtDoorSendOtpUseCaseProvider,
      Provider<PayAtDoorValidateOtpUseCase> payAtDoorValidateOtpUseCaseProvider,
      Provider<PlaceOrderUseCase> placeOrderUseCaseProvider,
      Provider<GetInstallmentsUseCase> installmentUseCaseProvider,
      Provider<SetInstallmentUseCase> setInstallmentUseCaseProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<HepsiPayInitialUseCase> hepsiPayInitialUseCaseProvider,
      Provider<GetIsCCEnabledUseCase> getIsCCEnabledUseCaseProvider,
      Provider<UpdateShippingTypeUseCase> updateShippingTypeUseCaseProvider,
      Provider<ReservationUpdateUseCase> reservationUpdateUseCaseProvider,
      Provider<GetDeliveryModesUseCase> getDeliveryModesUseCaseProvider,
      Provider<UserActionTracker> userActionTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Passes the providers straight to the private constructor with no checks or wrapping; the
    // factory holds exactly what it was given.
    return new CheckoutViewModel_Factory(initialUseCaseProvider, setCartBillingAddressUseCaseProvider, setCartDeliveryMethodUseCaseProvider, setCartDeliveryAddressUseCaseProvider, setCartPaymentMethodUseCaseProvider, payAtDoorSendOtpUseCaseProvider, payAtDoorValidateOtpUseCaseProvider, placeOrderUseCaseProvider, installmentUseCaseProvider, setInstallmentUseCaseProvider, getCartUseCaseProvider, hepsiPayInitialUseCaseProvider, getIsCCEnabledUseCaseProvider, updateShippingTypeUseCaseProvider, reservationUpdateUseCaseProvider, getDeliveryModesUseCaseProvider, userActionTrackerProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model from already resolved objects; get() goes through this method, so a
   * change to the constructor call here affects both the provider path and any direct callers.
   */
  public static CheckoutViewModel newInstance(CheckoutInitialUseCase initialUseCase,
      SetCartBillingAddressUseCase setCartBillingAddressUseCase,
      SetCartDeliveryMethodUseCase setCartDeliveryMethodUseCase,
      SetCartDeliveryAddressUseCase setCartDeliveryAddressUseCase,
      SetCartPaymentMethodUseCase setCartPaymentMethodUseCase,
      PayAtDoorSendOtpUseCase payAtDoorSendOtpUseCase,
      PayAtDoorValidateOtpUseCase payAtDoorValidateOtpUseCase,
      PlaceOrderUseCase placeOrderUseCase, GetInstallmentsUseCase installmentUseCase,
      SetInstallmentUseCase setInstallmentUseCase, GetCartUseCase getCartUseCase,
      HepsiPayInitialUseCase hepsiPayInitialUseCase, GetIsCCEnabledUseCase getIsCCEnabledUseCase,
      UpdateShippingTypeUseCase updateShippingTypeUseCase,
      ReservationUpdateUseCase reservationUpdateUseCase,
      GetDeliveryModesUseCase getDeliveryModesUseCase, UserActionTracker userActionTracker,
      SavedStateHandle savedStateHandle) {
    // Argument order follows the newInstance parameter order one to one, ending with the tracker
    // and the saved state handle.
    return new CheckoutViewModel(initialUseCase, setCartBillingAddressUseCase, setCartDeliveryMethodUseCase, setCartDeliveryAddressUseCase, setCartPaymentMethodUseCase, payAtDoorSendOtpUseCase, payAtDoorValidateOtpUseCase, placeOrderUseCase, installmentUseCase, setInstallmentUseCase, getCartUseCase, hepsiPayInitialUseCase, getIsCCEnabledUseCase, updateShippingTypeUseCase, reservationUpdateUseCase, getDeliveryModesUseCase, userActionTracker, savedStateHandle);
  }
}
