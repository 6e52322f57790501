/*
 * Dagger factory that assembles a ChangePhoneViewModel from five values: a
 * VerifyAndUpdateUserDetailsUseCase, an UpdateUserAccountDetailsUseCase, a GetCartUseCase, a
 * GetMasterPassTokenUseCase and a SavedStateHandle. create captures the five providers, and get
 * reads each provider once per call and forwards the values to newInstance. newInstance passes
 * them straight to the view model constructor, so it can also be called with plain instances.
 */
package com.selroren.app.ui.profile.account_settings.change_phone;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.domain.use_case.user.UpdateUserAccountDetailsUseCase;
import com.selroren.app.domain.use_case.user.VerifyAndUpdateUserDetailsUseCase;
import com.selroren.feature.cart.use_case.cart.GetCartUseCase;
import com.selroren.feature.checkout.use_case.checkout.GetMasterPassTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePhoneViewModel_Factory implements Factory<ChangePhoneViewModel> {
  private final Provider<VerifyAndUpdateUserDetailsUseCase> verifyUseCaseProvider;

  private final Provider<UpdateUserAccountDetailsUseCase> updateUserUseCaseProvider;

  private final Provider<GetCartUseCase> getCartUseCaseProvider;

  private final Provider<GetMasterPassTokenUseCase> masterPassTokenUseCaseProvider;

  /**
   * The SavedStateHandle comes through a provider like the use cases, so each created view model
   * gets the handle the provider returns for that call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ChangePhoneViewModel_Factory(
      Provider<VerifyAndUpdateUserDetailsUseCase> verifyUseCaseProvider,
      Provider<UpdateUserAccountDetailsUseCase> updateUserUseCaseProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<GetMasterPassTokenUseCase> masterPassTokenUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.verifyUseCaseProvider = verifyUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.masterPassTokenUseCaseProvider = masterPassTokenUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ChangePhoneViewModel get() {
    // All five providers are read left to right in constructor order on every call, and each call
    // produces a new view model.
    return newInstance(verifyUseCaseProvider.get(), updateUserUseCaseProvider.get(), getCartUseCaseProvider.get(), masterPassTokenUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ChangePhoneViewModel_Factory create(
      Provider<VerifyAndUpdateUserDetailsUseCase> verifyUseCaseProvider,
      Provider<UpdateUserAccountDetailsUseCase> updateUserUseCaseProvider,
      Provider<GetCartUseCase> getCartUseCaseProvider,
      Provider<GetMasterPassTokenUseCase> masterPassTokenUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ChangePhoneViewModel_Factory(verifyUseCaseProvider, updateUserUseCaseProvider, getCartUseCaseProvider, masterPassTokenUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * This parameter order fixes the constructor argument order. GetCartUseCase and
   * GetMasterPassTokenUseCase are imported from the cart and checkout feature packages rather than
   * the app's user use case package.
   */
  public static ChangePhoneViewModel newInstance(VerifyAndUpdateUserDetailsUseCase verifyUseCase,
      UpdateUserAccountDetailsUseCase updateUserUseCase, GetCartUseCase getCartUseCase,
      GetMasterPassTokenUseCase masterPassTokenUseCase, SavedStateHandle savedStateHandle) {
    return new ChangePhoneViewModel(verifyUseCase, updateUserUseCase, getCartUseCase, masterPassTokenUseCase, savedStateHandle);
  }
}
