/*
 * Builds a UserActionTrackingManager for Dagger from four providers: three tracking managers and
 * an EnvironmentManager. create() stores the providers without resolving them. get() resolves all
 * four in constructor order on each call and passes them to newInstance(), the only place the
 * manager's constructor is called. The Singleton scope metadata describes the binding, but get()
 * caches nothing, so each call builds a new manager.
 */
package com.selroren.app.managers;

import com.selroren.core.analytics.adjust.AdjustTrackingManager;
import com.selroren.core.analytics.firebase.FirebaseTrackingManager;
import com.selroren.core.analytics.personaclick.PersonaClickTrackingManager;
import com.selroren.core.network.environment.EnvironmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserActionTrackingManager_Factory implements Factory<UserActionTrackingManager> {
  // The providers are kept instead of resolved instances, so dependencies are looked up only when
  // get() runs, not when the factory is created.
  private final Provider<AdjustTrackingManager> adjustTrackingManagerProvider;

  private final Provider<FirebaseTrackingManager> firebaseTrackingManagerProvider;

  private final Provider<PersonaClickTrackingManager> personaClickTrackingManagerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  // Private, so instances come only through create().
  private UserActionTrackingManager_Factory(
      Provider<AdjustTrackingManager> adjustTrackingManagerProvider,
      Provider<FirebaseTrackingManager> firebaseTrackingManagerProvider,
      Provider<PersonaClickTrackingManager> personaClickTrackingManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.adjustTrackingManagerProvider = adjustTrackingManagerProvider;
    this.firebaseTrackingManagerProvider = firebaseTrackingManagerProvider;
    this.personaClickTrackingManagerProvider = personaClickTrackingManagerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public UserActionTrackingManager get() {
    // The argument order must match newInstance's parameter list. All four types differ, so a
    // swapped argument would fail to compile rather than mix up dependencies.
    return newInstance(adjustTrackingManagerProvider.get(), firebaseTrackingManagerProvider.get(), personaClickTrackingManagerProvider.get(), environmentManagerProvider.get());
  }

  public static UserActionTrackingManager_Factory create(
      Provider<AdjustTrackingManager> adjustTrackingManagerProvider,
      Provider<FirebaseTrackingManager> firebaseTrackingManagerProvider,
      Provider<PersonaClickTrackingManager> personaClickTrackingManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new UserActionTrackingManager_Factory(adjustTrackingManagerProvider, firebaseTrackingManagerProvider, personaClickTrackingManagerProvider, environmentManagerProvider);
  }

  // A static entry that skips the providers, for callers that already hold the four dependencies
  // and want to build the manager directly.
  public static UserActionTrackingManager newInstance(AdjustTrackingManager adjustTrackingManager,
      FirebaseTrackingManager firebaseTrackingManager,
      PersonaClickTrackingManager personaClickTrackingManager,
      EnvironmentManager environmentManager) {
    return new UserActionTrackingManager(adjustTrackingManager, firebaseTrackingManager, personaClickTrackingManager, environmentManager);
  }
}
