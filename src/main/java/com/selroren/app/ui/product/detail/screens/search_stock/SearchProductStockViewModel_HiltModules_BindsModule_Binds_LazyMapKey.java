/*
 * Holds the view model's fully qualified class name as the string key for the BindsModule map
 * entry. The field typed with that class keeps the class, so the name keeps resolving.
 */
package com.selroren.app.ui.product.detail.screens.search_stock;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SearchProductStockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockViewModel";

    @KeepFieldType
    static SearchProductStockViewModel keepFieldType;
}
