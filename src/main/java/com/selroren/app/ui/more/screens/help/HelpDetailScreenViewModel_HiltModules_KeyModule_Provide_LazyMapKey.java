/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry. The
 * KeepFieldType field references the view model type alongside that string.
 */
package com.selroren.app.ui.more.screens.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HelpDetailScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static HelpDetailScreenViewModel keepFieldType;
    /**
     * Must equal HelpDetailScreenViewModel's fully qualified name, the same string that the
     * BindsModule key class holds.
     */
    public static String lazyClassKeyName = "com.selroren.app.ui.more.screens.help.HelpDetailScreenViewModel";
}
