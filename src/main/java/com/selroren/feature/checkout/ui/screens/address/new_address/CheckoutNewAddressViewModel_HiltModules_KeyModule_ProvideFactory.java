/*
 * Wraps KeyModule.provide as a stateless Dagger Factory of Boolean. get() boxes the value of the
 * static provide, which delegates to the module method. create returns one shared instance from
 * InstanceHolder instead of allocating a new factory each time.
 */
package com.selroren.feature.checkout.ui.screens.address.new_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckoutNewAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckoutNewAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckoutNewAddressViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this nested class on first access to INSTANCE, so the shared factory is
   * created lazily and only once, without explicit locking.
   */
  public static final class InstanceHolder {
    static final CheckoutNewAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutNewAddressViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
