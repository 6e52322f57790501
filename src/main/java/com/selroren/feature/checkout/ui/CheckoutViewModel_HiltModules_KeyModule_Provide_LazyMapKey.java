/*
 * Lazy class key string for the KeyModule entry; it names the same class as the BindsModule key,
 * so both map entries line up.
 */
package com.selroren.feature.checkout.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CheckoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selroren.feature.checkout.ui.CheckoutViewModel";
}
