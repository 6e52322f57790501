package com.selroren.app.ui.product.listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class to capture the lazy map keys for this module.
 */
@DaggerGenerated
@IdentifierNameString
public final class ProductListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key is kept as a class name string, and this field keeps the type referenced.
   */
  @KeepFieldType
  static ProductListingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.product.listing.ProductListingViewModel";
}
