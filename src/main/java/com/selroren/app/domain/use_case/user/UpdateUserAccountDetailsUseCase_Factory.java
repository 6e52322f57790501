/*
 * Builds UpdateUserAccountDetailsUseCase objects for Dagger. The create method wraps a
 * ProfileActions provider, and each get call asks that provider for a ProfileActions and hands it
 * to newInstance. Nothing is cached here, so every get returns a new use case.
 */
package com.selroren.app.domain.use_case.user;

import com.selroren.core.ui.contracts.ProfileActions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateUserAccountDetailsUseCase_Factory implements Factory<UpdateUserAccountDetailsUseCase> {
  private final Provider<ProfileActions> profileActionsProvider;

  private UpdateUserAccountDetailsUseCase_Factory(Provider<ProfileActions> profileActionsProvider) {
    this.profileActionsProvider = profileActionsProvider;
  }

  @Override
  public UpdateUserAccountDetailsUseCase get() {
    // The provider is queried on each get call, not once in create, so what is injected depends on
    // how ProfileActions is bound.
    return newInstance(profileActionsProvider.get());
  }

  public static UpdateUserAccountDetailsUseCase_Factory create(
      Provider<ProfileActions> profileActionsProvider) {
    return new UpdateUserAccountDetailsUseCase_Factory(profileActionsProvider);
  }

  /**
   * Lets callers that already hold a ProfileActions build the use case without going through a
   * provider.
   */
  public static UpdateUserAccountDetailsUseCase newInstance(ProfileActions profileActions) {
    return new UpdateUserAccountDetailsUseCase(profileActions);
  }
}
