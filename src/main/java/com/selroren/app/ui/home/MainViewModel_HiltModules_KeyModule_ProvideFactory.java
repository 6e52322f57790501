/*
 * Factory for KeyModule's key-set entry. It has no state, so one shared instance serves all
 * callers, and both get and provide return whatever KeyModule.provide returns, which is true.
 */
package com.selroren.app.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static so the value can be read without a factory instance; it simply delegates to the module
  // method.
  public static boolean provide() {
    return MainViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM builds INSTANCE on the first create call and only once, because class initialization
  // runs a single time.
  public static final class InstanceHolder {
    static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
