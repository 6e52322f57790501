/*
 * Holds the same class-name key as the BindsModule version, kept separately for KeyModule.provide.
 * Both strings must name CartScreenViewModel so that the key set and the view model map agree.
 */
package com.selroren.feature.cart.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CartScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.feature.cart.ui.CartScreenViewModel";

  @KeepFieldType
  static CartScreenViewModel keepFieldType;
}
