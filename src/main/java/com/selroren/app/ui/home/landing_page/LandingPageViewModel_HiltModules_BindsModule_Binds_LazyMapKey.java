/*
 * Records LandingPageViewModel's fully qualified name as the string for the binds module's lazy
 * class key. The string must equal the class's real name, and keepFieldType keeps a reference to
 * that type.
 */
package com.selroren.app.ui.home.landing_page;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LandingPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.selroren.app.ui.home.landing_page.LandingPageViewModel";

    @KeepFieldType
    static LandingPageViewModel keepFieldType;
}
