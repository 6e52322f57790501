/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule binding. The
 * KeepFieldType field references the view model type alongside that string.
 */
package com.selroren.app.ui.more.screens.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HelpDetailScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static HelpDetailScreenViewModel keepFieldType;
    /**
     * Must match the class's fully qualified name exactly, so moving or renaming the view model
     * means changing this string.
     */
    public static String lazyClassKeyName = "com.selroren.app.ui.more.screens.help.HelpDetailScreenViewModel";
}
