/*
 * Produces the Boolean key-set entry for WidgetsViewModel by delegating to KeyModule.provide,
 * which returns true. The factory holds no state, so create returns one shared instance from
 * InstanceHolder, which the JVM builds when that holder class is first used.
 */
package com.selroren.feature.user.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WidgetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WidgetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final WidgetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
