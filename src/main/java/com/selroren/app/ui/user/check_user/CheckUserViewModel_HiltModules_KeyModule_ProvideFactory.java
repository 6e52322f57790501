/*
 * Supplies KeyModule's key-set boolean through one shared, stateless factory instance held by a
 * nested holder class. get() and the static provide() both delegate to KeyModule.provide, so every
 * path returns the same value.
 */
package com.selroren.app.ui.user.check_user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckUserViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder on first access, so INSTANCE is created lazily, without
     * locking, and only once.
     */
    static final CheckUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckUserViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
