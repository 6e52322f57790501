/*
 * Builds ForgetPasswordViewModel instances for Dagger from six providers, one for each constructor
 * dependency. create stores the providers. Each get call then asks every provider for a value and
 * hands the six values to newInstance, which calls the view model constructor. newInstance can
 * also be called directly with dependencies already in hand, bypassing the providers.
 */
package com.selroren.app.ui.user.forget_password;

import com.selroren.app.domain.use_case.login.ValidateOtpUseCase;
import com.selroren.app.domain.use_case.user.ForgetUserPasswordUseCase;
import com.selroren.app.domain.use_case.validation.EmailValidationUseCase;
import com.selroren.app.domain.use_case.validation.OtpValidationUseCase;
import com.selroren.app.domain.use_case.validation.PhoneNumberValidationUseCase;
import com.selroren.core.network.auth.TokenStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
    /**
     * The fields are declared alphabetically, but constructor parameters arrive in the view
     * model's own order: email, phone number, forget password, OTP validation, validate OTP, token
     * storage.
     */
    private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;
    private final Provider<ForgetUserPasswordUseCase> forgetUserPasswordUseCaseProvider;
    private final Provider<OtpValidationUseCase> otpValidationUseCaseProvider;
    private final Provider<PhoneNumberValidationUseCase> phoneNumberValidationUseCaseProvider;
    private final Provider<TokenStorage> tokenStorageProvider;
    private final Provider<ValidateOtpUseCase> validateOtpUseCaseProvider;

    /**
     * Private, so instances come only from create.
     */
    private ForgetPasswordViewModel_Factory(Provider<EmailValidationUseCase> provider, Provider<PhoneNumberValidationUseCase> provider2, Provider<ForgetUserPasswordUseCase> provider3, Provider<OtpValidationUseCase> provider4, Provider<ValidateOtpUseCase> provider5, Provider<TokenStorage> provider6) {
        this.emailValidationUseCaseProvider = provider;
        this.phoneNumberValidationUseCaseProvider = provider2;
        this.forgetUserPasswordUseCaseProvider = provider3;
        this.otpValidationUseCaseProvider = provider4;
        this.validateOtpUseCaseProvider = provider5;
        this.tokenStorageProvider = provider6;
    }

    @Override
    public ForgetPasswordViewModel get() {
        return newInstance(this.emailValidationUseCaseProvider.get(), this.phoneNumberValidationUseCaseProvider.get(), this.forgetUserPasswordUseCaseProvider.get(), this.otpValidationUseCaseProvider.get(), this.validateOtpUseCaseProvider.get(), this.tokenStorageProvider.get());
    }

    /**
     * Takes the providers in the same positional order that newInstance takes the dependencies.
     */
    public static ForgetPasswordViewModel_Factory create(Provider<EmailValidationUseCase> provider, Provider<PhoneNumberValidationUseCase> provider2, Provider<ForgetUserPasswordUseCase> provider3, Provider<OtpValidationUseCase> provider4, Provider<ValidateOtpUseCase> provider5, Provider<TokenStorage> provider6) {
        return new ForgetPasswordViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Performs no checks of its own, so any null argument is passed to the constructor as is.
     */
    public static ForgetPasswordViewModel newInstance(EmailValidationUseCase emailValidationUseCase, PhoneNumberValidationUseCase phoneNumberValidationUseCase, ForgetUserPasswordUseCase forgetUserPasswordUseCase, OtpValidationUseCase otpValidationUseCase, ValidateOtpUseCase validateOtpUseCase, TokenStorage tokenStorage) {
        return new ForgetPasswordViewModel(emailValidationUseCase, phoneNumberValidationUseCase, forgetUserPasswordUseCase, otpValidationUseCase, validateOtpUseCase, tokenStorage);
    }
}
