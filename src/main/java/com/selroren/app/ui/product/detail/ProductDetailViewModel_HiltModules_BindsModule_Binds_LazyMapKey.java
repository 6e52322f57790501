/*
 * Holds the fully qualified class name used as the lazy map key for the view-model binding. The
 * typed field keeps ProductDetailViewModel referenced so that the class survives shrinking and the
 * name still resolves.
 */
package com.selroren.app.ui.product.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProductDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned here; its declared type is the part that matters.
   */
  @KeepFieldType
  static ProductDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.product.detail.ProductDetailViewModel";
}
