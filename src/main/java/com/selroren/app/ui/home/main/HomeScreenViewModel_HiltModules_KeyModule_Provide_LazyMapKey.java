/*
 * Holds the key for the key-set entry: the same class name string as the binds key, plus a
 * HomeScreenViewModel-typed field that keeps the type referenced after shrinking.
 */
package com.selroren.app.ui.home.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.selroren.app.ui.home.main.HomeScreenViewModel";

    @KeepFieldType
    static HomeScreenViewModel keepFieldType;
}
