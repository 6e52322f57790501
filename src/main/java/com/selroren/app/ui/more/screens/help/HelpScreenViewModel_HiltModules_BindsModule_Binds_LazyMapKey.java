/*
 * Holds the fully qualified class name used as the lazy key for the BindsModule binding. The
 * KeepFieldType field references HelpScreenViewModel alongside the string.
 */
package com.selroren.app.ui.more.screens.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HelpScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static HelpScreenViewModel keepFieldType;
    /**
     * Must match the class's fully qualified name exactly; moving or renaming the view model means
     * changing it.
     */
    public static String lazyClassKeyName = "com.selroren.app.ui.more.screens.help.HelpScreenViewModel";
}
