/*
 * Supplies AddressListViewModel instances to Dagger. Each get() asks the stored provider for a
 * GetUserUseCase and constructs a new view model with it, so nothing is cached or shared here.
 */
package com.selroren.app.ui.profile.address.list;

import com.selroren.feature.user.use_case.user.GetUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressListViewModel_Factory implements Factory<AddressListViewModel> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private AddressListViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public AddressListViewModel get() {
    // The provider is queried on every call, so each view model gets whatever instance that
    // provider yields at that moment.
    return newInstance(getUserUseCaseProvider.get());
  }

  public static AddressListViewModel_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new AddressListViewModel_Factory(getUserUseCaseProvider);
  }

  /**
   * Static, so code that already holds a GetUserUseCase can build the view model without a
   * provider.
   */
  public static AddressListViewModel newInstance(GetUserUseCase getUserUseCase) {
    return new AddressListViewModel(getUserUseCase);
  }
}
