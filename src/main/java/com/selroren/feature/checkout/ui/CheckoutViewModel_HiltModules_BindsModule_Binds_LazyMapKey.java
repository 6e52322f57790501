/*
 * Holds the string form of the lazy class key for the BindsModule entry; it must equal
 * CheckoutViewModel's fully qualified name, and keepFieldType references the class so it stays
 * reachable.
 */
package com.selroren.feature.checkout.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CheckoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.feature.checkout.ui.CheckoutViewModel";
}
