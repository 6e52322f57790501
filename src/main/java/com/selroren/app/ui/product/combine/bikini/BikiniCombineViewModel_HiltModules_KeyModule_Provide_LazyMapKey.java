/*
 * Holds the fully qualified name of BikiniCombineViewModel as the lazy class key for the key-set
 * entry, and that string must stay equal to the class's real name. The typed static field keeps a
 * reference to the class.
 */
package com.selroren.app.ui.product.combine.bikini;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BikiniCombineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    @KeepFieldType
    static BikiniCombineViewModel keepFieldType;
    public static String lazyClassKeyName = "com.selroren.app.ui.product.combine.bikini.BikiniCombineViewModel";
}
