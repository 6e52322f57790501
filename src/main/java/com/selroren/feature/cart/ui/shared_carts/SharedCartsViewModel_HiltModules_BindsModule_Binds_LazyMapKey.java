/*
 * Holds the view model's class name as the string key for the BindsModule lazy map entry.
 * keepFieldType keeps that type referenced.
 */
package com.selroren.feature.cart.ui.shared_carts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SharedCartsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.selroren.feature.cart.ui.shared_carts.SharedCartsViewModel";
    @KeepFieldType
    static SharedCartsViewModel keepFieldType;
}
