/*
 * Dagger factory for the KeyModule key-set entry. create returns one shared instance, kept in the
 * nested InstanceHolder and built when that holder class is first initialized. get boxes the
 * result of provide, which delegates to KeyModule.provide and therefore yields true on every call.
 */
package com.selroren.feature.checkout.ui.screens.order_success;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckoutOrderSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckoutOrderSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckoutOrderSuccessViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CheckoutOrderSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutOrderSuccessViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
