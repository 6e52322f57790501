/*
 * Factory for the KeyModule key-set flag: get and the static provide both delegate to
 * KeyModule.provide, so every call returns true, and create hands out one shared instance.
 */
package com.selroren.app.ui.more.screens.order_track;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderTrackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderTrackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderTrackViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, when this holder class is first initialized on the first access
   * to that field.
   */
  public static final class InstanceHolder {
    static final OrderTrackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderTrackViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
