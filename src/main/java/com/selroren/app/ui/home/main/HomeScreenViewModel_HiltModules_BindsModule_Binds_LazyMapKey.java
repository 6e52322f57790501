/*
 * Holds the fully qualified class name used as the lazy class key for the binds module. It also
 * holds a HomeScreenViewModel-typed field that keeps the type referenced when code is shrunk.
 */
package com.selroren.app.ui.home.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.selroren.app.ui.home.main.HomeScreenViewModel";

    @KeepFieldType
    static HomeScreenViewModel keepFieldType;
}
