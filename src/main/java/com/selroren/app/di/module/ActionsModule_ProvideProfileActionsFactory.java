/*
 * Supplies ProfileActions by giving ActionsModule a NewProfileRepository and a UserRepository. On
 * every call, get pulls both repositories from their providers, profile first. It passes them to
 * the static provideProfileActions, which makes the module call and the null check.
 */
package com.selroren.app.di.module;

import com.selroren.core.ui.contracts.ProfileActions;
import com.selroren.feature.profile.repository.NewProfileRepository;
import com.selroren.feature.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActionsModule_ProvideProfileActionsFactory implements Factory<ProfileActions> {
  private final Provider<NewProfileRepository> profileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private ActionsModule_ProvideProfileActionsFactory(
      Provider<NewProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileActions get() {
    // Provider failures propagate unchanged. If the first provider throws, the second is never
    // called and no ProfileActions is built.
    return provideProfileActions(profileRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ActionsModule_ProvideProfileActionsFactory create(
      Provider<NewProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ActionsModule_ProvideProfileActionsFactory(profileRepositoryProvider, userRepositoryProvider);
  }

  public static ProfileActions provideProfileActions(NewProfileRepository profileRepository,
      UserRepository userRepository) {
    // A null result from the module raises a NullPointerException here, so this binding never
    // hands null to consumers of ProfileActions.
    return Preconditions.checkNotNullFromProvides(ActionsModule.INSTANCE.provideProfileActions(profileRepository, userRepository));
  }
}
