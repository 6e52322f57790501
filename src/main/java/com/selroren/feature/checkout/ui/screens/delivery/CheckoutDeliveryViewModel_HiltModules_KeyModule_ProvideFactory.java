/*
 * Supplies KeyModule's boolean key-set entry as a Factory<Boolean>. create hands out one shared
 * instance. Both get and the static provide delegate to KeyModule.provide, so every call yields
 * true.
 */
package com.selroren.feature.checkout.ui.screens.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckoutDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static CheckoutDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckoutDeliveryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when InstanceHolder is first initialized, which Java class loading makes
   * happen once, on the first create call.
   */
  public static final class InstanceHolder {
    static final CheckoutDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
