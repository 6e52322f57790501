/*
 * Dagger factory for the KeyModule boolean. get boxes the result of KeyModule.provide, and create
 * always returns one shared instance.
 */
package com.selroren.app.ui.product.detail.screens.static_guide;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StaticSizeGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StaticSizeGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StaticSizeGuideViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class only when create first reads INSTANCE, so the single
   * factory is built lazily and exactly once.
   */
  public static final class InstanceHolder {
    static final StaticSizeGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StaticSizeGuideViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
