/*
 * Supplies the constant true that the key module contributes for ChooseStoreViewModel, all through
 * one shared factory instance.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChooseStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates through the static provide, which calls the key module, and boxes the result.
    return provide();
  }

  public static ChooseStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseStoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is set when the holder class is first initialized, on the first
   * create call. JVM class initialization makes that one-time setup thread-safe.
   */
  public static final class InstanceHolder {
    static final ChooseStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseStoreViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
