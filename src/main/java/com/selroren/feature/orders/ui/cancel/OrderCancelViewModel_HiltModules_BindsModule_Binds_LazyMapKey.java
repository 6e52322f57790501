/*
 * Holds the fully qualified name used as the lazy map key of the BindsModule binding, plus a typed
 * field that keeps the named class referenced.
 */
package com.selroren.feature.orders.ui.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class OrderCancelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selroren.feature.orders.ui.cancel.OrderCancelViewModel";

  @KeepFieldType
  static OrderCancelViewModel keepFieldType;
}
