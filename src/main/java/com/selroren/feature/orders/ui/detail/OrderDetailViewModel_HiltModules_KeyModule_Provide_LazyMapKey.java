/*
 * Holds the fully qualified name used as the lazy map key of the KeyModule binding, plus a typed
 * field that keeps the named class referenced.
 */
package com.selroren.feature.orders.ui.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class OrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.feature.orders.ui.detail.OrderDetailViewModel";

  @KeepFieldType
  static OrderDetailViewModel keepFieldType;
}
