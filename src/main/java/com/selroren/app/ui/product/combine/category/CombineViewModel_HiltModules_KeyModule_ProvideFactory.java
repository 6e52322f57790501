/*
 * Stateless Dagger factory for the key-set entry. create returns one shared instance from
 * InstanceHolder, and both get and provide delegate to KeyModule.provide, so the result is true.
 */
package com.selroren.app.ui.product.combine.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CombineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CombineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CombineViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The singleton is built when this holder class is first initialized, which happens on the first
   * create call.
   */
  public static final class InstanceHolder {
    static final CombineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CombineViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
