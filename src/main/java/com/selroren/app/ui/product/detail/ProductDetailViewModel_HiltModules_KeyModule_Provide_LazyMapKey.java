/*
 * Holds the class name used as the lazy key for the key-set entry. It mirrors the binds-module key
 * holder, and its typed field keeps the view model class referenced.
 */
package com.selroren.app.ui.product.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProductDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ProductDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.product.detail.ProductDetailViewModel";
}
