/*
 * Holds CartScreenViewModel's fully qualified name as the lazy class key for BindsModule.binds.
 * The map key is therefore a string, and the class need not be loaded to build it.
 */
package com.selroren.feature.cart.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CartScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.feature.cart.ui.CartScreenViewModel";

  @KeepFieldType
  static CartScreenViewModel keepFieldType;
}
