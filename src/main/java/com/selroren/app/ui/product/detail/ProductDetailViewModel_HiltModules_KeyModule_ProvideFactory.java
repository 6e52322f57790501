/*
 * Dagger factory for the key-set entry that KeyModule provides. It delegates to
 * KeyModule.provide() and so always yields true, boxed as a Boolean for the Factory interface. One
 * shared instance is created lazily through the holder class.
 */
package com.selroren.app.ui.product.detail;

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
    "cast",
    "deprecation"
})
public final class ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide().
    return provide();
  }

  public static boolean provide() {
    return ProductDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call; the holder's static field is initialised the first
    // time it is used.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    static final ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
