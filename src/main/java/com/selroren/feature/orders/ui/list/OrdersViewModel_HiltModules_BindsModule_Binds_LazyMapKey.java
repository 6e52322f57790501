/*
 * Holds the class-key name BindsModule uses for OrdersViewModel, plus a typed field that keeps the
 * class referenced.
 */
package com.selroren.feature.orders.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.selroren.feature.orders.ui.list.OrdersViewModel";

    @KeepFieldType
    static OrdersViewModel keepFieldType;
}
