/*
 * Gives the KeyModule key-set binding the view model's fully qualified name as its lazy class key.
 * The string must match the class's actual package and name.
 */
package com.selroren.feature.cart.ui.content.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CartWidgetsContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static CartWidgetsContentViewModel keepFieldType;
    public static String lazyClassKeyName = "com.selroren.feature.cart.ui.content.widgets.CartWidgetsContentViewModel";
}
