/*
 * Exposes the KeyModule boolean as a single shared Factory<Boolean>. create returns the one
 * instance held in InstanceHolder, and get and provide both delegate to KeyModule.provide, so
 * every call yields true.
 */
package com.selroren.feature.orders.ui.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderCancelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderCancelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderCancelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building INSTANCE until create first touches it; JVM class initialization
   * makes that lazy setup thread-safe.
   */
  public static final class InstanceHolder {
    static final OrderCancelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderCancelViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
