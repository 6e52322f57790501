/*
 * Exposes KeyModule.provide as a Dagger factory for the key-set Boolean. create returns one shared
 * factory, and every get() returns the same constant from the module.
 */
package com.selroren.feature.stores.ui.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StoresViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoresViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoresViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the JVM initializes this class, and with it the single factory, once, on the
   * first create() call.
   */
  public static final class InstanceHolder {
    static final StoresViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoresViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
