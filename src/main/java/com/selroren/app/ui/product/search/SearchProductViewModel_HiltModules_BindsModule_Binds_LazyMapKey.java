/*
 * Pairs the view model's fully qualified class name, used as the lazy map key, with a field typed
 * as that class so the type stays referenced.
 */
package com.selroren.app.ui.product.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SearchProductViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    @KeepFieldType
    static SearchProductViewModel keepFieldType;

    public static String lazyClassKeyName = "com.selroren.app.ui.product.search.SearchProductViewModel";
}
