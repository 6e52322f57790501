/*
 * Records the view model's class name as a string key, with annotations that let a code shrinker
 * keep the string and the class in step.
 */
package com.selroren.app.ui.home.shop_to_look;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ShopToLookViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.app.ui.home.shop_to_look.ShopToLookViewModel";

  @KeepFieldType
  static ShopToLookViewModel keepFieldType;
}
