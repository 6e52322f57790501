/*
 * Supplies the boolean that Hilt's view model key set records for the shop-to-look view model;
 * get() and the static provide() both delegate to the key module's provide().
 */
package com.selroren.app.ui.home.shop_to_look;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ShopToLookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShopToLookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShopToLookViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the only instance, built when create() first touches this nested class, because the JVM
   * initializes a class on its first use.
   */
  public static final class InstanceHolder {
    static final ShopToLookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopToLookViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
