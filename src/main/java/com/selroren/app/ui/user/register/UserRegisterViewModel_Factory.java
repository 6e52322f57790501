/*
 * Builds UserRegisterViewModel instances for Dagger from fourteen dependency providers. The static
 * create() stores the providers, and each get() then asks every provider for a value and passes
 * the results, in constructor order, to newInstance(), which calls the view model constructor. The
 * private constructor only stores references, so no dependency is resolved until get() runs, and
 * every get() call produces a new view model. newInstance() can also be called directly with ready
 * instances, which skips the providers.
 */
package com.selroren.app.ui.user.register;

import com.selroren.app.domain.use_case.login.LoginUseCase;
import com.selroren.app.domain.use_case.register.RegisterUserUseCase;
import com.selroren.app.domain.use_case.register.ValidateRegisterUseCase;
import com.selroren.app.domain.use_case.register.ValidateSmsCodeUseCase;
import com.selroren.app.domain.use_case.social_media_register.SocialMediaGetCustomerInfoUseCase;
import com.selroren.app.domain.use_case.social_media_register.SocialMediaRegisterUserUseCase;
import com.selroren.app.domain.use_case.social_media_register.SocialMediaValidateRegisterUseCase;
import com.selroren.app.domain.use_case.user.UpdateCustomerUseCae;
import com.selroren.app.domain.use_case.user.UpdateProfileUseCase;
import com.selroren.app.domain.use_case.validation.BirthDateValidationUseCase;
import com.selroren.app.domain.use_case.validation.OtpValidationUseCase;
import com.selroren.app.domain.use_case.validation.PasswordValidationUseCase;
import com.selroren.app.managers.CollectionsManager;
import com.selroren.app.managers.UserActionTrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An empty ScopeMetadata leaves this binding unscoped, which matches get() building a fresh view
 * model on each call instead of caching one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserRegisterViewModel_Factory implements Factory<UserRegisterViewModel> {
  /**
   * One provider per constructor argument; the fields follow the same order as the parameters they
   * feed in newInstance().
   */
  private final Provider<OtpValidationUseCase> otpValidationUseCaseProvider;

  private final Provider<ValidateRegisterUseCase> validateRegisterProvider;

  private final Provider<ValidateSmsCodeUseCase> validateSmsCodeUseCaseProvider;

  private final Provider<RegisterUserUseCase> registerUserUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SocialMediaValidateRegisterUseCase> validateRegisterSocialMediaUseCaseProvider;

  private final Provider<SocialMediaRegisterUserUseCase> registerUserSocialMediaUseCaseProvider;

  private final Provider<SocialMediaGetCustomerInfoUseCase> getCustomerInfoUseCaseProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<BirthDateValidationUseCase> birthDateValidationUseCaseProvider;

  private final Provider<UpdateCustomerUseCae> updateCustomerUseCaeProvider;

  private final Provider<CollectionsManager> collectionsManagerProvider;

  private final Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider;

  private final Provider<UserActionTrackingManager> userActionTrackingManagerProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private UserRegisterViewModel_Factory(
      Provider<OtpValidationUseCase> otpValidationUseCaseProvider,
      Provider<ValidateRegisterUseCase> validateRegisterProvider,
      Provider<ValidateSmsCodeUseCase> validateSmsCodeUseCaseProvider,
      Provider<RegisterUserUseCase> registerUserUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SocialMediaValidateRegisterUseCase> validateRegisterSocialMediaUseCaseProvider,
      Provider<SocialMediaRegisterUserUseCase> registerUserSocialMediaUseCaseProvider,
      Provider<SocialMediaGetCustomerInfoUseCase> getCustomerInfoUseCaseProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<BirthDateValidationUseCase> birthDateValidationUseCaseProvider,
      Provider<UpdateCustomerUseCae> updateCustomerUseCaeProvider,
      Provider<CollectionsManager> collectionsManagerProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<UserActionTrackingManager> userActionTrackingManagerProvider) {
    // Assignment only: storing a provider does not call its get(), so a failing dependency shows
    // up at the first get() of this factory, not at create().
    this.otpValidationUseCaseProvider = otpValidationUseCaseProvider;
    this.validateRegisterProvider = validateRegisterProvider;
    this.validateSmsCodeUseCaseProvider = validateSmsCodeUseCaseProvider;
    this.registerUserUseCaseProvider = registerUserUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.validateRegisterSocialMediaUseCaseProvider = validateRegisterSocialMediaUseCaseProvider;
    this.registerUserSocialMediaUseCaseProvider = registerUserSocialMediaUseCaseProvider;
    this.getCustomerInfoUseCaseProvider = getCustomerInfoUseCaseProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.birthDateValidationUseCaseProvider = birthDateValidationUseCaseProvider;
    this.updateCustomerUseCaeProvider = updateCustomerUseCaeProvider;
    this.collectionsManagerProvider = collectionsManagerProvider;
    this.passwordValidationUseCaseProvider = passwordValidationUseCaseProvider;
    this.userActionTrackingManagerProvider = userActionTrackingManagerProvider;
  }

  /**
   * Each call returns a distinct instance; keeping one view model alive across calls is up to
   * whoever holds the result.
   */
  @Override
  public UserRegisterViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order. If any of them throws, the later ones are never asked and no view model is built.
    // Whether a provider returns a new or a shared object depends on that provider, not on this
    // factory.
    return newInstance(otpValidationUseCaseProvider.get(), validateRegisterProvider.get(), validateSmsCodeUseCaseProvider.get(), registerUserUseCaseProvider.get(), loginUseCaseProvider.get(), validateRegisterSocialMediaUseCaseProvider.get(), registerUserSocialMediaUseCaseProvider.get(), getCustomerInfoUseCaseProvider.get(), updateProfileUseCaseProvider.get(), birthDateValidationUseCaseProvider.get(), updateCustomerUseCaeProvider.get(), collectionsManagerProvider.get(), passwordValidationUseCaseProvider.get(), userActionTrackingManagerProvider.get());
  }

  /**
   * Static entry point for obtaining a factory; the arguments pass unchanged, in the same order,
   * to the private constructor.
   */
  public static UserRegisterViewModel_Factory create(
      Provider<OtpValidationUseCase> otpValidationUseCaseProvider,
      Provider<ValidateRegisterUseCase> validateRegisterProvider,
      Provider<ValidateSmsCodeUseCase> validateSmsCodeUseCaseProvider,
      Provider<RegisterUserUseCase> registerUserUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SocialMediaValidateRegisterUseCase> validateRegisterSocialMediaUseCaseProvider,
      Provider<SocialMediaRegisterUserUseCase> registerUserSocialMediaUseCaseProvider,
      Provider<SocialMediaGetCustomerInfoUseCase> getCustomerInfoUseCaseProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<BirthDateValidationUseCase> birthDateValidationUseCaseProvider,
      Provider<UpdateCustomerUseCae> updateCustomerUseCaeProvider,
      Provider<CollectionsManager> collectionsManagerProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<UserActionTrackingManager> userActionTrackingManagerProvider) {
    return new UserRegisterViewModel_Factory(otpValidationUseCaseProvider, validateRegisterProvider, validateSmsCodeUseCaseProvider, registerUserUseCaseProvider, loginUseCaseProvider, validateRegisterSocialMediaUseCaseProvider, registerUserSocialMediaUseCaseProvider, getCustomerInfoUseCaseProvider, updateProfileUseCaseProvider, birthDateValidationUseCaseProvider, updateCustomerUseCaeProvider, collectionsManagerProvider, passwordValidationUseCaseProvider, userActionTrackingManagerProvider);
  }

  /**
   * Constructs the view model from already-resolved dependencies. get() also routes through here,
   * so direct callers and the provider path share one construction step. The argument order must
   * match the UserRegisterViewModel constructor, which this forwards to unchanged.
   */
  public static UserRegisterViewModel newInstance(OtpValidationUseCase otpValidationUseCase,
      ValidateRegisterUseCase validateRegisterUseCase,
      ValidateSmsCodeUseCase validateSmsCodeUseCase, RegisterUserUseCase registerUserUseCase,
      LoginUseCase loginUseCase,
      SocialMediaValidateRegisterUseCase validateRegisterSocialMediaUseCase,
      SocialMediaRegisterUserUseCase registerUserSocialMediaUseCase,
      SocialMediaGetCustomerInfoUseCase getCustomerInfoUseCase,
      UpdateProfileUseCase updateProfileUseCase,
      BirthDateValidationUseCase birthDateValidationUseCase,
      UpdateCustomerUseCae updateCustomerUseCae, CollectionsManager collectionsManager,
      PasswordValidationUseCase passwordValidationUseCase,
      UserActionTrackingManager userActionTrackingManager) {
    // A new object on every call; nothing is cached here.
    return new UserRegisterViewModel(otpValidationUseCase, validateRegisterUseCase, validateSmsCodeUseCase, registerUserUseCase, loginUseCase, validateRegisterSocialMediaUseCase, registerUserSocialMediaUseCase, getCustomerInfoUseCase, updateProfileUseCase, birthDateValidationUseCase, updateCustomerUseCae, collectionsManager, passwordValidationUseCase, userActionTrackingManager);
  }
}
