/*
 * Supplies GetUserSettingsValueUseCase to the injection graph, wiring in a UserSettingsRepository
 * that is obtained from a Provider each time get runs.
 */
package com.belritix.sdk.domain.usecases.userSettings;

import com.belritix.sdk.domain.repositories.UserSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserSettingsValueUseCase_Factory implements Factory<GetUserSettingsValueUseCase> {
  /**
   * The field is final and set once in the constructor, so a null here would surface only when get
   * is called, as a NullPointerException.
   */
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public GetUserSettingsValueUseCase_Factory(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public GetUserSettingsValueUseCase get() {
    return newInstance(userSettingsRepositoryProvider.get());
  }

  public static GetUserSettingsValueUseCase_Factory create(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new GetUserSettingsValueUseCase_Factory(userSettingsRepositoryProvider);
  }

  /**
   * get and callers that already hold a repository both use this method, so both paths construct
   * the use case the same way.
   */
  public static GetUserSettingsValueUseCase newInstance(
      UserSettingsRepository userSettingsRepository) {
    return new GetUserSettingsValueUseCase(userSettingsRepository);
  }
}
