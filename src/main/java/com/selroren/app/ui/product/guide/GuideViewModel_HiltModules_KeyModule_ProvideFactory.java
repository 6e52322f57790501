/*
 * Exposes KeyModule's key-set entry as a Dagger factory of Boolean. create returns one shared
 * instance from a holder class. Both get and the static provide delegate to KeyModule.provide, so
 * every call yields true.
 */
package com.selroren.app.ui.product.guide;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuideViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create first touches it, relying on
   * JVM class initialisation to create it once.
   */
  public static final class InstanceHolder {
    static final GuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuideViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
