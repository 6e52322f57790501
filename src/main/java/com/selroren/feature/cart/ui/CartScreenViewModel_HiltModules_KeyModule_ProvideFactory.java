/*
 * Dagger factory for the KeyModule boolean. get forwards to provide, which forwards to
 * KeyModule.provide, so every call yields true.
 */
package com.selroren.feature.cart.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CartScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory has no state, so one shared instance serves every caller. InstanceHolder creates
   * it on first use through the JVM's lazy class initialization.
   */
  public static CartScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CartScreenViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CartScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
