/*
 * Holds the fully qualified name of BikiniCombineViewModel as the lazy class key for the binds map
 * entry. A static field whose declared type is that class keeps a reference to it.
 */
package com.selroren.app.ui.product.combine.bikini;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BikiniCombineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    @KeepFieldType
    static BikiniCombineViewModel keepFieldType;
    public static String lazyClassKeyName = "com.selroren.app.ui.product.combine.bikini.BikiniCombineViewModel";
}
