/*
 * Holds the fully qualified class name used as the lazy key for the KeyModule entry. The
 * KeepFieldType field references HelpScreenViewModel alongside the string.
 */
package com.selroren.app.ui.more.screens.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HelpScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static HelpScreenViewModel keepFieldType;
    /**
     * Must equal HelpScreenViewModel's fully qualified name, the same string that the BindsModule
     * key class holds.
     */
    public static String lazyClassKeyName = "com.selroren.app.ui.more.screens.help.HelpScreenViewModel";
}
