/*
 * Maps 24 single-argument callbacks from the product listing onto one Function1 class, chosen by
 * the int given at construction. invoke() casts its argument to the type the chosen callback
 * takes, such as a List, a NavOptionsBuilder, a ProductSizeData, or a search response facet, sort
 * or sub-category. It then returns that callback's result.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.navigation.NavOptionsBuilder;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.FacetData;
import com.selroren.core.data.product.listing.ProductSizeData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductListingMapper2 implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    /**
     * The value is stored without a range check, and invoke() treats anything outside 0 to 22 as
     * the default case.
     */
    public ProductListingMapper2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each kind fixes its argument type. Passing a List to kind 1, for example, fails the
        // NavOptionsBuilder cast with a ClassCastException.
        switch (this.kind) {
            case 0:
                return ProductListingKt.onProductListUpdated((List) obj);
            case 1:
                return ProductListingKt.applySecondaryNavOptions((NavOptionsBuilder) obj);
            case 2:
                return ProductListingKt.onSizeSelected((ProductSizeData) obj);
            case 3:
                return ProductListingKt.onFilterListChanged((List) obj);
            case 4:
                return ProductListingKt.onSortListChanged((List) obj);
            case 5:
                return ProductListingKt.onFacetSelected((SearchProductResponse.Facet) obj);
            case 6:
                return ProductListingKt.onSortSelected((SearchProductResponse.Sort) obj);
            case 7:
                return ProductListingKt.onSubCategorySelected((SearchProductResponse.SubCategory) obj);
            case 8:
                return ProductListingKt.onFacetDataSelected((FacetData) obj);
            case 9:
                return ProductListingKt.onSizeClicked((ProductSizeData) obj);
            case 10:
                return ProductListingKt.applyRootNavOptions((NavOptionsBuilder) obj);
            case 11:
                return ProductListingKt.onSizeChanged((ProductSizeData) obj);
            case 12:
                return ProductListingKt.onItemsChanged((List) obj);
            case 13:
                // Kinds from 13 onward call ProductListingScreenKt, while kinds 0 to 12 call
                // ProductListingKt.
                return ProductListingScreenKt.onPageChanged((Integer) obj);
            case 14:
                return ProductListingScreenKt.onIndexChanged((Integer) obj);
            case 15:
                // Kinds 15 and 21 take a LazyGridItemSpanScope, the receiver Compose passes to a
                // lazy grid item's span lambda.
                return ProductListingScreenKt.headerItemSpan((LazyGridItemSpanScope) obj);
            case 16:
                return ProductListingScreenKt.onGridSizeSelected((ProductSizeData) obj);
            case 17:
                return ProductListingScreenKt.applyListingNavOptions((NavOptionsBuilder) obj);
            case 18:
                return ProductListingScreenKt.applyWrapperNavOptions((NavOptionsBuilder) obj);
            case 19:
                return ProductListingScreenKt.onFacetClicked((SearchProductResponse.Facet) obj);
            case 20:
                return ProductListingScreenKt.onSubCategoryClicked((SearchProductResponse.SubCategory) obj);
            case 21:
                return ProductListingScreenKt.footerItemSpan((LazyGridItemSpanScope) obj);
            case 22:
                return ProductListingScreenKt.facetLabel((SearchProductResponse.Facet) obj);
            // Reached by kind 23 and by any unlisted value, including negatives. Kind 30, for
            // example, also casts its argument to a SubCategory.
            default:
                return ProductListingScreenKt.subCategoryLabel((SearchProductResponse.SubCategory) obj);
        }
    }
}
