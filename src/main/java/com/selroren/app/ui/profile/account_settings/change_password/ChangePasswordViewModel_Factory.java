/*
 * Dagger factory for ChangePasswordViewModel that keeps one provider for a ChangePasswordUseCase
 * and one for a PasswordValidationUseCase. create stores both providers, and get pulls one value
 * from each and hands them to newInstance. newInstance calls the view model constructor directly,
 * so it can also build a view model from plain instances without any providers.
 */
package com.selroren.app.ui.profile.account_settings.change_password;

import com.selroren.app.domain.use_case.user.ChangePasswordUseCase;
import com.selroren.app.domain.use_case.validation.PasswordValidationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider;

  private ChangePasswordViewModel_Factory(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.passwordValidationUseCaseProvider = passwordValidationUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Both providers are read afresh on every get, in constructor parameter order, and each call
    // yields a new view model.
    return newInstance(changePasswordUseCaseProvider.get(), passwordValidationUseCaseProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider) {
    return new ChangePasswordViewModel_Factory(changePasswordUseCaseProvider, passwordValidationUseCaseProvider);
  }

  /**
   * Argument order matches the ChangePasswordViewModel constructor, and the two distinct parameter
   * types keep a swapped call from compiling.
   */
  public static ChangePasswordViewModel newInstance(ChangePasswordUseCase changePasswordUseCase,
      PasswordValidationUseCase passwordValidationUseCase) {
    return new ChangePasswordViewModel(changePasswordUseCase, passwordValidationUseCase);
  }
}
