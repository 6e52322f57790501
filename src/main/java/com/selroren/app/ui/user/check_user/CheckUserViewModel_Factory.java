/*
 * Builds CheckUserViewModel for Hilt by holding one Provider per constructor dependency. On each
 * get() it pulls a value from every provider and passes them to the constructor in a fixed order.
 * create() builds the factory from the providers, and newInstance() does the construction, so both
 * share one argument order. The factory stores no dependency instances, so whether two get() calls
 * share an object depends on the scope behind each Provider.
 */
package com.selroren.app.ui.user.check_user;

import com.selroren.app.domain.use_case.check_user.CheckUserUseCase;
import com.selroren.app.domain.use_case.login.LoginSendOtpUseCase;
import com.selroren.app.domain.use_case.login.LoginUseCase;
import com.selroren.app.domain.use_case.login.SocialMediaLoginUseCase;
import com.selroren.app.domain.use_case.login.ValidateOtpUseCase;
import com.selroren.app.domain.use_case.user.CreateGuestUserUseCase;
import com.selroren.app.domain.use_case.validation.EmailValidationUseCase;
import com.selroren.app.domain.use_case.validation.OtpValidationUseCase;
import com.selroren.app.managers.CollectionsManager;
import com.selroren.core.managers.config.SocialLoginConfigProvider;
import com.selroren.core.network.auth.AuthManager;
import com.selroren.feature.user.use_case.user.GetUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckUserViewModel_Factory implements Factory<CheckUserViewModel> {
  /**
   * Each Provider field maps to one CheckUserViewModel constructor parameter. Adding a dependency
   * needs a matching field, constructor parameter and create parameter, plus an argument at the
   * same position in get() and newInstance().
   */
  private final Provider<CheckUserUseCase> checkUserUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SocialMediaLoginUseCase> socialMediaLoginUseCaseProvider;

  private final Provider<CreateGuestUserUseCase> createGuestUserUseCaseProvider;

  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  private final Provider<CollectionsManager> collectionsManagerProvider;

  private final Provider<OtpValidationUseCase> otpValidationUseCaseProvider;

  private final Provider<ValidateOtpUseCase> validateOtpUseCaseProvider;

  /**
   * Named userUseCaseProvider, but it supplies GetUserUseCase as the ninth constructor argument.
   */
  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Unlike the other fields, this name is not the type plus "Provider", because the type name
   * already ends in Provider.
   */
  private final Provider<SocialLoginConfigProvider> socialLoginConfigProvider;

  /**
   * Private, so factories are obtained only through create.
   */
  private CheckUserViewModel_Factory(Provider<CheckUserUseCase> checkUserUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SocialMediaLoginUseCase> socialMediaLoginUseCaseProvider,
      Provider<CreateGuestUserUseCase> createGuestUserUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<CollectionsManager> collectionsManagerProvider,
      Provider<OtpValidationUseCase> otpValidationUseCaseProvider,
      Provider<ValidateOtpUseCase> validateOtpUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SocialLoginConfigProvider> socialLoginConfigProvider) {
    this.checkUserUseCaseProvider = checkUserUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.socialMediaLoginUseCaseProvider = socialMediaLoginUseCaseProvider;
    this.createGuestUserUseCaseProvider = createGuestUserUseCaseProvider;
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.collectionsManagerProvider = collectionsManagerProvider;
    this.otpValidationUseCaseProvider = otpValidationUseCaseProvider;
    this.validateOtpUseCaseProvider = validateOtpUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.loginSendOtpUseCaseProvider = loginSendOtpUseCaseProvider;
    this.authManagerProvider = authManagerProvider;
    this.socialLoginConfigProvider = socialLoginConfigProvider;
  }

  @Override
  public CheckUserViewModel get() {
    // Java evaluates these arguments left to right, so the providers are read in declaration
    // order. Each call returns a new view model, because newInstance always calls new.
    return newInstance(checkUserUseCaseProvider.get(), loginUseCaseProvider.get(), socialMediaLoginUseCaseProvider.get(), createGuestUserUseCaseProvider.get(), emailValidationUseCaseProvider.get(), collectionsManagerProvider.get(), otpValidationUseCaseProvider.get(), validateOtpUseCaseProvider.get(), userUseCaseProvider.get(), loginSendOtpUseCaseProvider.get(), authManagerProvider.get(), socialLoginConfigProvider.get());
  }

  /**
   * Only wraps the twelve providers without calling get on any of them, so no dependency is built
   * until get().
   */
  public static CheckUserViewModel_Factory create(
      Provider<CheckUserUseCase> checkUserUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SocialMediaLoginUseCase> socialMediaLoginUseCaseProvider,
      Provider<CreateGuestUserUseCase> createGuestUserUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<CollectionsManager> collectionsManagerProvider,
      Provider<OtpValidationUseCase> otpValidationUseCaseProvider,
      Provider<ValidateOtpUseCase> validateOtpUseCaseProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SocialLoginConfigProvider> socialLoginConfigProvider) {
    return new CheckUserViewModel_Factory(checkUserUseCaseProvider, loginUseCaseProvider, socialMediaLoginUseCaseProvider, createGuestUserUseCaseProvider, emailValidationUseCaseProvider, collectionsManagerProvider, otpValidationUseCaseProvider, validateOtpUseCaseProvider, userUseCaseProvider, loginSendOtpUseCaseProvider, authManagerProvider, socialLoginConfigProvider);
  }

  /**
   * Every parameter has a distinct type, so a reordering mistake between here and the constructor
   * is a compile error rather than a silent mis-wiring.
   */
  public static CheckUserViewModel newInstance(CheckUserUseCase checkUserUseCase,
      LoginUseCase loginUseCase, SocialMediaLoginUseCase socialMediaLoginUseCase,
      CreateGuestUserUseCase createGuestUserUseCase, EmailValidationUseCase emailValidationUseCase,
      CollectionsManager collectionsManager, OtpValidationUseCase otpValidationUseCase,
      ValidateOtpUseCase validateOtpUseCase, GetUserUseCase userUseCase,
      LoginSendOtpUseCase loginSendOtpUseCase, AuthManager authManager,
      SocialLoginConfigProvider socialLoginConfigProvider) {
    return new CheckUserViewModel(checkUserUseCase, loginUseCase, socialMediaLoginUseCase, createGuestUserUseCase, emailValidationUseCase, collectionsManager, otpValidationUseCase, validateOtpUseCase, userUseCase, loginSendOtpUseCase, authManager, socialLoginConfigProvider);
  }
}
