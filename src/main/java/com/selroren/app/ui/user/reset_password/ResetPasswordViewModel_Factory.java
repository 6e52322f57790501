/*
 * Builds ResetPasswordViewModel instances for Dagger from five providers: password validation,
 * reset-token check, reset password, login, and a SavedStateHandle. The factory stores providers,
 * not values, so each get call asks every provider for its value at that moment and hands the five
 * results to newInstance, which calls the view model constructor. Outside code obtains a factory
 * through the static create method, because the constructor is private.
 */
package com.selroren.app.ui.user.reset_password;

import androidx.lifecycle.SavedStateHandle;

import com.selroren.app.domain.use_case.login.LoginUseCase;
import com.selroren.app.domain.use_case.user.CheckResetPasswordTokenUseCase;
import com.selroren.app.domain.use_case.user.ResetPasswordUseCase;
import com.selroren.app.domain.use_case.validation.PasswordValidationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  /**
   * Each dependency is kept as a provider, so it is not resolved until get runs.
   */
  private final Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider;

  private final Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ResetPasswordViewModel_Factory(Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.passwordValidationUseCaseProvider = passwordValidationUseCaseProvider;
    this.checkResetPasswordTokenUseCaseProvider = checkResetPasswordTokenUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Each call builds a separate view model. The providers are read in the same order as the
    // constructor's parameters, and each must yield a value of its declared type.
    return newInstance(passwordValidationUseCaseProvider.get(), checkResetPasswordTokenUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), loginUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps the five providers in a new factory without resolving any of them.
   */
  public static ResetPasswordViewModel_Factory create(
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ResetPasswordViewModel_Factory(passwordValidationUseCaseProvider, checkResetPasswordTokenUseCaseProvider, resetPasswordUseCaseProvider, loginUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Calls the constructor with already-resolved dependencies, so a view model can be made without
   * any providers.
   */
  public static ResetPasswordViewModel newInstance(
      PasswordValidationUseCase passwordValidationUseCase,
      CheckResetPasswordTokenUseCase checkResetPasswordTokenUseCase,
      ResetPasswordUseCase resetPasswordUseCase, LoginUseCase loginUseCase,
      SavedStateHandle savedStateHandle) {
    return new ResetPasswordViewModel(passwordValidationUseCase, checkResetPasswordTokenUseCase, resetPasswordUseCase, loginUseCase, savedStateHandle);
  }
}
