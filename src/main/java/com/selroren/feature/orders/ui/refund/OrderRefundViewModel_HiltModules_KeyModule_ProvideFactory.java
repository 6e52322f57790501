/*
 * Provides the key-set Boolean for OrderRefundViewModel as a Dagger Factory. It delegates to
 * KeyModule.provide, which returns true, and it shares a single factory instance.
 */
package com.selroren.feature.orders.ui.refund;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderRefundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same instance, which the holder class creates lazily the first time create
   * is called.
   */
  public static OrderRefundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards straight to KeyModule.provide, so the value here and in the module cannot drift
   * apart.
   */
  public static boolean provide() {
    return OrderRefundViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final OrderRefundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderRefundViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
