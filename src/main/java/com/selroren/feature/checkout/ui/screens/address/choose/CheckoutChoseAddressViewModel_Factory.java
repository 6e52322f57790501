/*
 * Creates CheckoutChoseAddressViewModel instances for Dagger. The factory keeps one provider for
 * each of the view model's three constructor parameters. Each get() call resolves all three and
 * passes them to newInstance, which calls the constructor. create only stores the providers, so no
 * dependency is resolved until get() runs. The parameter order is the same in the constructor,
 * create, get and newInstance.
 */
package com.selroren.feature.checkout.ui.screens.address.choose;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.feature.checkout.use_case.checkout.SetCartBillingAddressUseCase;
import com.selroren.feature.checkout.use_case.checkout.SetCartDeliveryAddressUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutChoseAddressViewModel_Factory implements Factory<CheckoutChoseAddressViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider;

  private final Provider<SetCartDeliveryAddressUseCase> setCartDeliveryAddressUseCaseProvider;

  /**
   * Private, so instances come only from create; it stores the provider references and does not
   * call them.
   */
  private CheckoutChoseAddressViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider,
      Provider<SetCartDeliveryAddressUseCase> setCartDeliveryAddressUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.setCartBillingAddressUseCaseProvider = setCartBillingAddressUseCaseProvider;
    this.setCartDeliveryAddressUseCaseProvider = setCartDeliveryAddressUseCaseProvider;
  }

  @Override
  public CheckoutChoseAddressViewModel get() {
    // Each provider is queried once per call, left to right in Java's argument evaluation order,
    // and nothing is cached here. Whether two view models share a dependency therefore depends
    // only on the providers. If any provider throws, no view model is built.
    return newInstance(savedStateHandleProvider.get(), setCartBillingAddressUseCaseProvider.get(), setCartDeliveryAddressUseCaseProvider.get());
  }

  public static CheckoutChoseAddressViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SetCartBillingAddressUseCase> setCartBillingAddressUseCaseProvider,
      Provider<SetCartDeliveryAddressUseCase> setCartDeliveryAddressUseCaseProvider) {
    return new CheckoutChoseAddressViewModel_Factory(savedStateHandleProvider, setCartBillingAddressUseCaseProvider, setCartDeliveryAddressUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get() also goes through
   * here, so construction happens in one place.
   */
  public static CheckoutChoseAddressViewModel newInstance(SavedStateHandle savedStateHandle,
      SetCartBillingAddressUseCase setCartBillingAddressUseCase,
      SetCartDeliveryAddressUseCase setCartDeliveryAddressUseCase) {
    return new CheckoutChoseAddressViewModel(savedStateHandle, setCartBillingAddressUseCase, setCartDeliveryAddressUseCase);
  }
}
