/*
 * Builds AccountSettingsViewModel instances for Dagger. The container calls create with a provider
 * of GetUserUseCase, and each get asks that provider for a use case and passes it to newInstance,
 * which calls the view model constructor.
 */
package com.selroren.app.ui.profile.account_settings;

import com.selroren.feature.user.use_case.user.GetUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  /**
   * Kept for the factory's whole life and queried on every get, so how often a new use case
   * appears depends on the provider passed in.
   */
  private final Provider<GetUserUseCase> userUseCaseProvider;

  private AccountSettingsViewModel_Factory(Provider<GetUserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static AccountSettingsViewModel_Factory create(
      Provider<GetUserUseCase> userUseCaseProvider) {
    return new AccountSettingsViewModel_Factory(userUseCaseProvider);
  }

  /**
   * Static path that bypasses the provider, for callers that already hold a use case.
   */
  public static AccountSettingsViewModel newInstance(GetUserUseCase userUseCase) {
    return new AccountSettingsViewModel(userUseCase);
  }
}
