/*
 * Holds the view model's fully qualified class name as the string key for the KeyModule map entry.
 * The keeper field of type SearchProductStockViewModel retains that class, so the name still
 * resolves.
 */
package com.selroren.app.ui.product.detail.screens.search_stock;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SearchProductStockViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.selroren.app.ui.product.detail.screens.search_stock.SearchProductStockViewModel";

    @KeepFieldType
    static SearchProductStockViewModel keepFieldType;
}
