/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create returns one shared instance taken from
 * the holder class. get forwards to the static provide, which returns the module's constant true.
 */
package com.selroren.app.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AccountMainScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static AccountMainScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AccountMainScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays building the single instance until create first touches it,
   * because the JVM initializes a class lazily.
   */
  public static final class InstanceHolder {
    static final AccountMainScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountMainScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
