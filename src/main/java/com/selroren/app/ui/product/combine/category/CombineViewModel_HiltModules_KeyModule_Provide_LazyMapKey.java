/*
 * Holds the fully qualified class name used as the lazy key for the KeyModule key-set entry, plus
 * a field typed to keep the class referenced.
 */
package com.selroren.app.ui.product.combine.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CombineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CombineViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.product.combine.category.CombineViewModel";
}
