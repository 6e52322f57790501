/*
 * Builds AccountPermissionsViewModel instances for Dagger. create stores a provider of
 * UpdateUserAccountDetailsUseCase. Each get asks that provider for a use case and hands it to
 * newInstance, which calls the view model constructor, so every get returns a new view model.
 */
package com.selroren.app.ui.profile.account_settings.account_permissions;

import com.selroren.app.domain.use_case.user.UpdateUserAccountDetailsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountPermissionsViewModel_Factory implements Factory<AccountPermissionsViewModel> {
  /**
   * Queried on every get and never cached here, so whether view models share one use case depends
   * on the provider's scope.
   */
  private final Provider<UpdateUserAccountDetailsUseCase> useCaseProvider;

  private AccountPermissionsViewModel_Factory(
      Provider<UpdateUserAccountDetailsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AccountPermissionsViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static AccountPermissionsViewModel_Factory create(
      Provider<UpdateUserAccountDetailsUseCase> useCaseProvider) {
    return new AccountPermissionsViewModel_Factory(useCaseProvider);
  }

  /**
   * Static path that bypasses the provider, for callers that already hold a use case.
   */
  public static AccountPermissionsViewModel newInstance(UpdateUserAccountDetailsUseCase useCase) {
    return new AccountPermissionsViewModel(useCase);
  }
}
