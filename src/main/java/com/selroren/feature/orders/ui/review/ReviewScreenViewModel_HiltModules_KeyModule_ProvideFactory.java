/*
 * Dagger factory for the key-set entry of ReviewScreenViewModel. Both get and provide return
 * KeyModule.provide, and create hands out one shared instance.
 */
package com.selroren.feature.orders.ui.review;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ReviewScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReviewScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so a single instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReviewScreenViewModel_HiltModules.KeyModule.provide();
  }

  // The instance is built when this holder class is first initialized, which happens on the first
  // create call.
  public static final class InstanceHolder {
    static final ReviewScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
