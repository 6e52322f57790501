/*
 * Supplies UpdateProfileUseCase objects to Dagger by wrapping a ProfileActions provider, which
 * create stores and get resolves on each call before calling newInstance.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  // Not resolved until get, so no ProfileActions is requested while the factory is built.
  private final Provider<ProfileActions> profileActionsProvider;

  private UpdateProfileUseCase_Factory(Provider<ProfileActions> profileActionsProvider) {
    this.profileActionsProvider = profileActionsProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // Returns a new use case per call, built around whatever the provider returns.
    return newInstance(profileActionsProvider.get());
  }

  public static UpdateProfileUseCase_Factory create(
      Provider<ProfileActions> profileActionsProvider) {
    return new UpdateProfileUseCase_Factory(profileActionsProvider);
  }

  // Lets callers construct the use case from a ProfileActions value directly.
  public static UpdateProfileUseCase newInstance(ProfileActions profileActions) {
    return new UpdateProfileUseCase(profileActions);
  }
}
