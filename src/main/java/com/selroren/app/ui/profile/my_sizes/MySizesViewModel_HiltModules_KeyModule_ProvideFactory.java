/*
 * Supplies the key-set marker value for the view model through one shared factory instance kept in
 * a nested holder class.
 */
package com.selroren.app.ui.profile.my_sizes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MySizesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MySizesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes the holder class on first access, so the instance is created lazily and
    // only once per class loader.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MySizesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MySizesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MySizesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
