/*
 * Builds NewAddressViewModel instances for dependency injection. create() stores nine providers,
 * one for each constructor dependency. Each get() pulls a value from every provider and passes the
 * values to newInstance(), which calls the view model constructor. Nothing is cached here, so two
 * get() calls yield two distinct view models, and whether they share dependencies depends on the
 * providers' own scoping. newInstance() can also be called directly with ready-made dependencies,
 * which skips the providers.
 */
package com.selroren.app.ui.profile.address.new_address;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.domain.use_case.validation.CommonIsEmptyValidationUseCase;
import com.selroren.app.domain.use_case.validation.EmailValidationUseCase;
import com.selroren.app.domain.use_case.validation.PhoneNumberValidationUseCase;
import com.selroren.feature.init.use_case.TownsUseCase;
import com.selroren.feature.user.use_case.address.AddAddressUseCase;
import com.selroren.feature.user.use_case.address.DeleteAddressUseCase;
import com.selroren.feature.user.use_case.address.UpdateAddressUseCase;
import com.selroren.feature.user.use_case.user.GetUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewAddressViewModel_Factory implements Factory<NewAddressViewModel> {
  /**
   * Supplies the SavedStateHandle given to each new view model, and the eight provider fields
   * below follow the same pattern for their use cases.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AddAddressUseCase> addAddressUseCaseProvider;

  private final Provider<UpdateAddressUseCase> updateAddressUseCaseProvider;

  private final Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider;

  private final Provider<CommonIsEmptyValidationUseCase> commonIsEmptyValidationUseCaseProvider;

  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<TownsUseCase> townsUseCaseProvider;

  /**
   * The constructor is private, so instances come only through create(). The parameter order here
   * matches create() and the field list.
   */
  private NewAddressViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddAddressUseCase> addAddressUseCaseProvider,
      Provider<UpdateAddressUseCase> updateAddressUseCaseProvider,
      Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider,
      Provider<CommonIsEmptyValidationUseCase> commonIsEmptyValidationUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<TownsUseCase> townsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.addAddressUseCaseProvider = addAddressUseCaseProvider;
    this.updateAddressUseCaseProvider = updateAddressUseCaseProvider;
    this.deleteAddressUseCaseProvider = deleteAddressUseCaseProvider;
    this.commonIsEmptyValidationUseCaseProvider = commonIsEmptyValidationUseCaseProvider;
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.phoneNumberValidationUseCaseProvider = phoneNumberValidationUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.townsUseCaseProvider = townsUseCaseProvider;
  }

  @Override
  public NewAddressViewModel get() {
    // Providers are queried in declaration order, the saved-state handle first and the towns use
    // case last, and each is queried once per get(). A provider that creates fresh objects
    // therefore gives each view model its own copy. The nine results go to newInstance()
    // positionally, in its parameter order.
    return newInstance(savedStateHandleProvider.get(), addAddressUseCaseProvider.get(), updateAddressUseCaseProvider.get(), deleteAddressUseCaseProvider.get(), commonIsEmptyValidationUseCaseProvider.get(), emailValidationUseCaseProvider.get(), phoneNumberValidationUseCaseProvider.get(), getUserUseCaseProvider.get(), townsUseCaseProvider.get());
  }

  /**
   * The static entry point wraps the nine providers without calling any of them, so no dependency
   * is resolved until get() runs.
   */
  public static NewAddressViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddAddressUseCase> addAddressUseCaseProvider,
      Provider<UpdateAddressUseCase> updateAddressUseCaseProvider,
      Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider,
      Provider<CommonIsEmptyValidationUseCase> commonIsEmptyValidationUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<TownsUseCase> townsUseCaseProvider) {
    return new NewAddressViewModel_Factory(savedStateHandleProvider, addAddressUseCaseProvider, updateAddressUseCaseProvider, deleteAddressUseCaseProvider, commonIsEmptyValidationUseCaseProvider, emailValidationUseCaseProvider, phoneNumberValidationUseCaseProvider, getUserUseCaseProvider, townsUseCaseProvider);
  }

  /**
   * The direct construction path passes its arguments to the NewAddressViewModel constructor
   * unchanged and in the same order. get() also goes through this method.
   */
  public static NewAddressViewModel newInstance(SavedStateHandle savedStateHandle,
      AddAddressUseCase addAddressUseCase, UpdateAddressUseCase updateAddressUseCase,
      DeleteAddressUseCase deleteAddressUseCase,
      CommonIsEmptyValidationUseCase commonIsEmptyValidationUseCase,
      EmailValidationUseCase emailValidationUseCase,
      PhoneNumberValidationUseCase phoneNumberValidationUseCase, GetUserUseCase getUserUseCase,
      TownsUseCase townsUseCase) {
    return new NewAddressViewModel(savedStateHandle, addAddressUseCase, updateAddressUseCase, deleteAddressUseCase, commonIsEmptyValidationUseCase, emailValidationUseCase, phoneNumberValidationUseCase, getUserUseCase, townsUseCase);
  }
}
