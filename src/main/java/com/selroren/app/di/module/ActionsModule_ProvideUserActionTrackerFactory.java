/*
 * Exposes a UserActionTrackingManager as the UserActionTracker contract by routing it through
 * ActionsModule's provideUserActionTracker. get resolves the manager on each call and hands it to
 * the static method, which performs the module call and the null check.
 */
package com.selroren.app.di.module;

import com.selroren.app.managers.UserActionTrackingManager;
import com.selroren.core.ui.contracts.UserActionTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActionsModule_ProvideUserActionTrackerFactory implements Factory<UserActionTracker> {
  private final Provider<UserActionTrackingManager> userActionTrackingManagerProvider;

  private ActionsModule_ProvideUserActionTrackerFactory(
      Provider<UserActionTrackingManager> userActionTrackingManagerProvider) {
    this.userActionTrackingManagerProvider = userActionTrackingManagerProvider;
  }

  @Override
  public UserActionTracker get() {
    // No result is kept between calls, so any sharing of the tracker comes from the module or the
    // component.
    return provideUserActionTracker(userActionTrackingManagerProvider.get());
  }

  public static ActionsModule_ProvideUserActionTrackerFactory create(
      Provider<UserActionTrackingManager> userActionTrackingManagerProvider) {
    return new ActionsModule_ProvideUserActionTrackerFactory(userActionTrackingManagerProvider);
  }

  public static UserActionTracker provideUserActionTracker(
      UserActionTrackingManager userActionTrackingManager) {
    // Whatever the module returns is passed on only if it is non-null. A null raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActionsModule.INSTANCE.provideUserActionTracker(userActionTrackingManager));
  }
}
