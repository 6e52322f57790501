/*
 * Creates CheckoutNewAddressViewModel instances for Dagger. The factory keeps twelve providers,
 * one for each view model constructor parameter. Every get() call resolves each provider once and
 * hands the results to newInstance, which invokes the constructor. create only stores the
 * providers, so nothing is resolved until get() runs. newInstance can also be called directly with
 * dependencies that are already built. The parameter order is identical across the constructor,
 * create, get and newInstance, so any change to the view model's constructor must be mirrored in
 * all four.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.domain.use_case.validation.CommonIsEmptyValidationUseCase;
import com.selroren.app.domain.use_case.validation.EmailValidationUseCase;
import com.selroren.app.domain.use_case.validation.PhoneNumberValidationUseCase;
import com.selroren.feature.checkout.use_case.checkout.AddCartBillingAddressUseCase;
import com.selroren.feature.checkout.use_case.checkout.AddCartDeliveryAddressUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetCartBillingAddressUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetCartDeliveryAddressUseCase;
import com.selroren.feature.init.use_case.TownsUseCase;
import com.selroren.feature.user.use_case.address.AddAddressUseCase;
import com.selroren.feature.user.use_case.address.DeleteAddressUseCase;
import com.selroren.feature.user.use_case.address.UpdateAddressUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutNewAddressViewModel_Factory implements Factory<CheckoutNewAddressViewModel> {
  /**
   * Queried again on every get(), so each new view model receives whatever handle the provider
   * returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This and the next two providers back the saved-address operations. Like every field here, they
   * are final and assigned only in the private constructor.
   */
  private final Provider<AddAddressUseCase> addAddressUseCaseProvider;

  private final Provider<UpdateAddressUseCase> updateAddressUseCaseProvider;

  private final Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider;

  /**
   * The cart providers come in add and set pairs for billing and delivery. The set pair uses the
   * same two types that CheckoutChoseAddressViewModel_Factory takes.
   */
  private final Provider<AddCartBillingAddressUseCase> addCartBillingAddressUseCaseProvider;

  private final Provider<AddCartDeliveryAddressUseCase> addCartDeliveryAddressUseCaseProvider;

  private final Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider;

  private final Provider<SetCartDeliveryAddressUseCase> setCartDeliveryAddressUseCaseProvider;

  /**
   * The three validation providers follow the cart providers and are passed to the view model in
   * this order: empty check, email, phone number.
   */
  private final Provider<CommonIsEmptyValidationUseCase> commonIsEmptyValidationUseCaseProvider;

  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider;

  /**
   * Last in every parameter list; newInstance receives the resolved value as its final argument.
   */
  private final Provider<TownsUseCase> townsUseCaseProvider;

  /**
   * Private, so instances come only from create. It stores references without checking them, so a
   * null provider shows up only when get() dereferences it.
   */
  private CheckoutNewAddressViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddAddressUseCase> addAddressUseCaseProvider,
      Provider<UpdateAddressUseCase> updateAddressUseCaseProvider,
      Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider,
      Provider<AddCartBillingAddressUseCase> addCartBillingAddressUseCaseProvider,
      Provider<AddCartDeliveryAddressUseCase> addCartDeliveryAddressUseCaseProvider,
      Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider,
      Provider<SetCartDeliveryAddressUseCase> setCartDeliveryAddressUseCaseProvider,
      Provider<CommonIsEmptyValidationUseCase> commonIsEmptyValidationUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<TownsUseCase> townsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.addAddressUseCaseProvider = addAddressUseCaseProvider;
    this.updateAddressUseCaseProvider = updateAddressUseCaseProvider;
    this.deleteAddressUseCaseProvider = deleteAddressUseCaseProvider;
    this.addCartBillingAddressUseCaseProvider = addCartBillingAddressUseCaseProvider;
    this.addCartDeliveryAddressUseCaseProvider = addCartDeliveryAddressUseCaseProvider;
    this.setCartBillingAddressUseCaseProvider = setCartBillingAddressUseCaseProvider;
    this.setCartDeliveryAddressUseCaseProvider = setCartDeliveryAddressUseCaseProvider;
    this.commonIsEmptyValidationUseCaseProvider = commonIsEmptyValidationUseCaseProvider;
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.phoneNumberValidationUseCaseProvider = phoneNumberValidationUseCaseProvider;
    this.townsUseCaseProvider = townsUseCaseProvider;
  }

  @Override
  public CheckoutNewAddressViewModel get() {
    // Calls each provider's get() exactly once, left to right in Java's argument evaluation order,
    // before the constructor runs. If any provider throws, no view model is built and the later
    // providers are not queried. All twelve parameter types differ, so a value passed in the wrong
    // slot fails to compile instead of wiring the wrong use case.
    return newInstance(savedStateHandleProvider.get(), addAddressUseCaseProvider.get(), updateAddressUseCaseProvider.get(), deleteAddressUseCaseProvider.get(), addCartBillingAddressUseCaseProvider.get(), addCartDeliveryAddressUseCaseProvider.get(), setCartBillingAddressUseCaseProvider.get(), setCartDeliveryAddressUseCaseProvider.get(), commonIsEmptyValidationUseCaseProvider.get(), emailValidationUseCaseProvider.get(), phoneNumberValidationUseCaseProvider.get(), townsUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the providers. No dependency is resolved until get() is
   * called on the returned factory.
   */
  public static CheckoutNewAddressViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddAddressUseCase> addAddressUseCaseProvider,
      Provider<UpdateAddressUseCase> updateAddressUseCaseProvider,
      Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider,
      Provider<AddCartBillingAddressUseCase> addCartBillingAddressUseCaseProvider,
      Provider<AddCartDeliveryAddressUseCase> addCartDeliveryAddressUseCaseProvider,
      Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider,
      Provider<SetCartDeliveryAddressUseCase> setCartDeliveryAddressUseCaseProvider,
      Provider<CommonIsEmptyValidationUseCase> commonIsEmptyValidationUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<TownsUseCase> townsUseCaseProvider) {
    return new CheckoutNewAddressViewModel_Factory(savedStateHandleProvider, addAddressUseCaseProvider, updateAddressUseCaseProvider, deleteAddressUseCaseProvider, addCartBillingAddressUseCaseProvider, addCartDeliveryAddressUseCaseProvider, setCartBillingAddressUseCaseProvider, setCartDeliveryAddressUseCaseProvider, commonIsEmptyValidationUseCaseProvider, emailValidationUseCaseProvider, phoneNumberValidationUseCaseProvider, townsUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get() routes through here,
   * so construction logic lives in one place.
   */
  public static CheckoutNewAddressViewModel newInstance(SavedStateHandle savedStateHandle,
      AddAddressUseCase addAddressUseCase, UpdateAddressUseCase updateAddressUseCase,
      DeleteAddressUseCase deleteAddressUseCase,
      AddCartBillingAddressUseCase addCartBillingAddressUseCase,
      AddCartDeliveryAddressUseCase addCartDeliveryAddressUseCase,
      SetCartBillingAddressUseCase setCartBillingAddressUseCase,
      SetCartDeliveryAddressUseCase setCartDeliveryAddressUseCase,
      CommonIsEmptyValidationUseCase commonIsEmptyValidationUseCase,
      EmailValidationUseCase emailValidationUseCase,
      PhoneNumberValidationUseCase phoneNumberValidationUseCase, TownsUseCase townsUseCase) {
    return new CheckoutNewAddressViewModel(savedStateHandle, addAddressUseCase, updateAddressUseCase, deleteAddressUseCase, addCartBillingAddressUseCase, addCartDeliveryAddressUseCase, setCartBillingAddressUseCase, setCartDeliveryAddressUseCase, commonIsEmptyValidationUseCase, emailValidationUseCase, phoneNumberValidationUseCase, townsUseCase);
  }
}
