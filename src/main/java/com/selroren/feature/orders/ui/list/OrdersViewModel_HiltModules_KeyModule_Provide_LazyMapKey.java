/*
 * Holds the class-key name KeyModule uses for OrdersViewModel, with a typed field that keeps the
 * class referenced. The name matches the one in the BindsModule key class.
 */
package com.selroren.feature.orders.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.selroren.feature.orders.ui.list.OrdersViewModel";

    @KeepFieldType
    static OrdersViewModel keepFieldType;
}
