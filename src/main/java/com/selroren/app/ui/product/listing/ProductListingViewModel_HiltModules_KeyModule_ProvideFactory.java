/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean; create hands back one shared instance
 * held in InstanceHolder, and get boxes the true returned by the module.
 */
package com.selroren.app.ui.product.listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProductListingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductListingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holding the instance in a nested class defers its creation until create first reads INSTANCE,
   * relying on JVM class initialization.
   */
  public static final class InstanceHolder {
    static final ProductListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductListingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
