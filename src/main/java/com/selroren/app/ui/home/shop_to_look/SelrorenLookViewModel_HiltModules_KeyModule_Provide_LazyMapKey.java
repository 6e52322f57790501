/*
 * Names the lazy class key, the fully qualified SelrorenLookViewModel class name, under which
 * KeyModule adds the view model to the key set.
 */
package com.selroren.app.ui.home.shop_to_look;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SelrorenLookViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SelrorenLookViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.app.ui.home.shop_to_look.SelrorenLookViewModel";
}
