/*
 * Supplies the key-set marker for SelrorenLookViewModel as a Factory of Boolean, sharing one
 * stateless instance created lazily by InstanceHolder.
 */
package com.selroren.app.ui.home.shop_to_look;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelrorenLookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide returns the primitive true, which autoboxes to Boolean.TRUE.
    return provide();
  }

  public static SelrorenLookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelrorenLookViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, which happens on the first create call
     * rather than when the outer class loads.
     */
    static final SelrorenLookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelrorenLookViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
