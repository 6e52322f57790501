/*
 * Builds ProfileInformationViewModel instances for Dagger from two providers, one for
 * UpdateUserAccountDetailsUseCase and one for BirthDateValidationUseCase. create wraps the
 * providers in a factory, get asks each provider for its dependency, and newInstance passes both
 * to the view model constructor in that order.
 */
package com.selroren.app.ui.profile.account_settings.profile;

import com.selroren.app.domain.use_case.user.UpdateUserAccountDetailsUseCase;
import com.selroren.app.domain.use_case.validation.BirthDateValidationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileInformationViewModel_Factory implements Factory<ProfileInformationViewModel> {
  private final Provider<UpdateUserAccountDetailsUseCase> useCaseProvider;

  private final Provider<BirthDateValidationUseCase> birthDateValidationUseCaseProvider;

  /**
   * Private, so factories come only from create; the two providers are stored and queried again on
   * every get.
   */
  private ProfileInformationViewModel_Factory(
      Provider<UpdateUserAccountDetailsUseCase> useCaseProvider,
      Provider<BirthDateValidationUseCase> birthDateValidationUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.birthDateValidationUseCaseProvider = birthDateValidationUseCaseProvider;
  }

  @Override
  public ProfileInformationViewModel get() {
    return newInstance(useCaseProvider.get(), birthDateValidationUseCaseProvider.get());
  }

  public static ProfileInformationViewModel_Factory create(
      Provider<UpdateUserAccountDetailsUseCase> useCaseProvider,
      Provider<BirthDateValidationUseCase> birthDateValidationUseCaseProvider) {
    return new ProfileInformationViewModel_Factory(useCaseProvider, birthDateValidationUseCaseProvider);
  }

  /**
   * Lets callers build the view model from dependencies they already hold, without providers; the
   * argument order must match the view model constructor.
   */
  public static ProfileInformationViewModel newInstance(UpdateUserAccountDetailsUseCase useCase,
      BirthDateValidationUseCase birthDateValidationUseCase) {
    return new ProfileInformationViewModel(useCase, birthDateValidationUseCase);
  }
}
