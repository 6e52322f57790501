/*
 * Builds FirebaseTrackingManager from a Context. create() wraps a Context provider in a new
 * factory. Each get() asks that provider for the Context and passes it to newInstance(), which
 * calls the constructor directly. The qualifier metadata ties the Context to Hilt's
 * ApplicationContext binding.
 */
package com.selroren.core.analytics.firebase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class FirebaseTrackingManager_Factory implements Factory<FirebaseTrackingManager> {
  private final Provider<Context> contextProvider;

  private FirebaseTrackingManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseTrackingManager get() {
    // The Context is read from the provider on every call and is never stored, so the provider
    // decides which Context each manager receives.
    return newInstance(contextProvider.get());
  }

  public static FirebaseTrackingManager_Factory create(Provider<Context> contextProvider) {
    return new FirebaseTrackingManager_Factory(contextProvider);
  }

  public static FirebaseTrackingManager newInstance(Context context) {
    return new FirebaseTrackingManager(context);
  }
}
