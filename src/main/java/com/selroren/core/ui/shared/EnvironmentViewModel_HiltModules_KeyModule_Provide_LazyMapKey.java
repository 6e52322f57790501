/*
 * Holds the class name used as the lazy map key for the KeyModule entry, with a typed field that
 * keeps EnvironmentViewModel referenced.
 */
package com.selroren.core.ui.shared;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EnvironmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static EnvironmentViewModel keepFieldType;
    public static String lazyClassKeyName = "com.selroren.core.ui.shared.EnvironmentViewModel";
}
