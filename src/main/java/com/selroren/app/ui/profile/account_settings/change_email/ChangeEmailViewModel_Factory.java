/*
 * Dagger factory that builds a ChangeEmailViewModel from an UpdateUserAccountDetailsUseCase
 * supplied by a provider. create wraps the provider once, get asks it for a use case on every
 * call, and newInstance passes that use case straight to the view model constructor.
 */
package com.selroren.app.ui.profile.account_settings.change_email;

import com.selroren.app.domain.use_case.user.UpdateUserAccountDetailsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<UpdateUserAccountDetailsUseCase> useCaseProvider;

  private ChangeEmailViewModel_Factory(Provider<UpdateUserAccountDetailsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // The provider is queried on each call, so every view model created here receives whatever
    // instance the provider returns at that moment.
    return newInstance(useCaseProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<UpdateUserAccountDetailsUseCase> useCaseProvider) {
    return new ChangeEmailViewModel_Factory(useCaseProvider);
  }

  public static ChangeEmailViewModel newInstance(UpdateUserAccountDetailsUseCase useCase) {
    return new ChangeEmailViewModel(useCase);
  }
}
