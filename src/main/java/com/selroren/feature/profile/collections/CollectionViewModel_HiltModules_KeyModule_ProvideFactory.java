/*
 * Dagger factory for the Boolean key-set entry of CollectionViewModel. get and the static provide
 * both return KeyModule.provide, which is always true.
 */
package com.selroren.feature.profile.collections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single factory instance that every create call returns. The JVM builds it when this
   * nested class is first initialized.
   */
  public static final class InstanceHolder {
    static final CollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
