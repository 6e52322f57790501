/*
 * Dagger factory that builds OtpValidationViewModel from three providers. create stores the
 * providers, and each get call pulls a value from every provider and hands them to newInstance.
 * newInstance calls the constructor with the saved-state handle, then the verify-and-update use
 * case, then the update-account-details use case. Callers with ready-made arguments can call
 * newInstance directly and skip the providers.
 */
package com.selroren.app.ui.profile.account_settings.otp;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.domain.use_case.user.UpdateUserAccountDetailsUseCase;
import com.selroren.app.domain.use_case.user.VerifyAndUpdateUserDetailsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtpValidationViewModel_Factory implements Factory<OtpValidationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VerifyAndUpdateUserDetailsUseCase> verifyAndUpdateUserDetailsUseCaseProvider;

  /**
   * Supplies an UpdateUserAccountDetailsUseCase, which becomes the view model's third constructor
   * argument.
   */
  private final Provider<UpdateUserAccountDetailsUseCase> resendOtpForEmailUseCaseProvider;

  /**
   * Private, so instances come only through create.
   */
  private OtpValidationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VerifyAndUpdateUserDetailsUseCase> verifyAndUpdateUserDetailsUseCaseProvider,
      Provider<UpdateUserAccountDetailsUseCase> resendOtpForEmailUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.verifyAndUpdateUserDetailsUseCaseProvider = verifyAndUpdateUserDetailsUseCaseProvider;
    this.resendOtpForEmailUseCaseProvider = resendOtpForEmailUseCaseProvider;
  }

  @Override
  public OtpValidationViewModel get() {
    // The providers are queried on every call, so whether the view model's dependencies are shared
    // depends on how each provider was bound, not on this factory.
    return newInstance(savedStateHandleProvider.get(), verifyAndUpdateUserDetailsUseCaseProvider.get(), resendOtpForEmailUseCaseProvider.get());
  }

  public static OtpValidationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VerifyAndUpdateUserDetailsUseCase> verifyAndUpdateUserDetailsUseCaseProvider,
      Provider<UpdateUserAccountDetailsUseCase> resendOtpForEmailUseCaseProvider) {
    return new OtpValidationViewModel_Factory(savedStateHandleProvider, verifyAndUpdateUserDetailsUseCaseProvider, resendOtpForEmailUseCaseProvider);
  }

  public static OtpValidationViewModel newInstance(SavedStateHandle savedStateHandle,
      VerifyAndUpdateUserDetailsUseCase verifyAndUpdateUserDetailsUseCase,
      UpdateUserAccountDetailsUseCase resendOtpForEmailUseCase) {
    // Argument order must match the OtpValidationViewModel constructor.
    return new OtpValidationViewModel(savedStateHandle, verifyAndUpdateUserDetailsUseCase, resendOtpForEmailUseCase);
  }
}
