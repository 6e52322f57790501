/*
 * Holds the lazy class key for the key-module map entry, which matches the binds-module key so
 * both maps agree on the view model.
 */
package com.selroren.feature.orders.ui.refund;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class OrderRefundViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static OrderRefundViewModel keepFieldType;

  /**
   * Must stay identical to the binds-module key name and to OrderRefundViewModel's fully qualified
   * name.
   */
  public static String lazyClassKeyName = "com.selroren.feature.orders.ui.refund.OrderRefundViewModel";
}
