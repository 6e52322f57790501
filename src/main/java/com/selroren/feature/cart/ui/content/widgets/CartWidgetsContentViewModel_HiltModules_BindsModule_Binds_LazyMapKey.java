/*
 * Supplies, as a string, the fully qualified class name used as the lazy class key for the
 * BindsModule binding. The string must change if the view model is renamed or moved, and the
 * static field keeps its type referenced.
 */
package com.selroren.feature.cart.ui.content.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CartWidgetsContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static CartWidgetsContentViewModel keepFieldType;
    public static String lazyClassKeyName = "com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentViewModel";
}
