/*
 * Gathers thirty one-argument transforms behind a single Function1; the id fixes which transform
 * runs and what type the argument is cast to. The transforms fall into two groups: those that
 * configure a NavOptionsBuilder for a navigation call, and those that map a facet, size, sort,
 * subcategory or list value. No state but the id is kept.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.navigation.NavOptionsBuilder;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.FacetData;
import com.selroren.core.data.product.listing.ProductSizeData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductListingMapper implements Function1 {
    /**
     * Ids 0 to 28 select the case with that number; every other value runs configureNavOptions29,
     * so an id outside 0 to 29 behaves like 29 and expects a NavOptionsBuilder.
     */
    public final int id;

    public ProductListingMapper(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Argument type per id: NavOptionsBuilder for 0 to 4, 6, 13, 15, 16 and the default;
        // FacetData for 5, 12, 20 and 28; ProductSizeData for 7 and 23; List for 8, 9, 14, 21, 24
        // and 25; Sort for 10, 18, 22 and 26; SubCategory for 11, 19 and 27; Facet for 17. A
        // mismatched argument throws ClassCastException.
        switch (this.id) {
            case 0:
                // Ids 0 to 4 each use a configureNavOptions routine on a different class; from id
                // 5 on, every call goes to ProductListingKt.
                return ProductListingKt$ProductListingNavHost$23$1$1$1$1$1.configureNavOptions((NavOptionsBuilder) obj);
            case 1:
                return ProductListingKt$ProductListingNavHost$23$1$1$2$1$1.configureNavOptions((NavOptionsBuilder) obj);
            case 2:
                return ProductListingKt$ProductListingNavHost$23$1$1$3$1$1.configureNavOptions((NavOptionsBuilder) obj);
            case 3:
                return ProductListingKt$ProductListingNavigationWrapper$16$1.configureNavOptions((NavOptionsBuilder) obj);
            case 4:
                return ProductListingKt$SetRefreshDrawerState$7$1$1$1$1.configureNavOptions((NavOptionsBuilder) obj);
            case 5:
                return ProductListingKt.mapFacetData5((FacetData) obj);
            case 6:
                return ProductListingKt.configureNavOptions6((NavOptionsBuilder) obj);
            case 7:
                return ProductListingKt.mapProductSize7((ProductSizeData) obj);
            case 8:
                return ProductListingKt.mapList8((List) obj);
            case 9:
                return ProductListingKt.mapList9((List) obj);
            case 10:
                return ProductListingKt.mapSort10((SearchProductResponse.Sort) obj);
            case 11:
                return ProductListingKt.mapSubCategory11((SearchProductResponse.SubCategory) obj);
            case 12:
                return ProductListingKt.mapFacetData12((FacetData) obj);
            case 13:
                return ProductListingKt.configureNavOptions13((NavOptionsBuilder) obj);
            case 14:
                return ProductListingKt.mapList14((List) obj);
            case 15:
                return ProductListingKt.configureNavOptions15((NavOptionsBuilder) obj);
            case 16:
                return ProductListingKt.configureNavOptions16((NavOptionsBuilder) obj);
            case 17:
                return ProductListingKt.mapFacet17((SearchProductResponse.Facet) obj);
            case 18:
                return ProductListingKt.mapSort18((SearchProductResponse.Sort) obj);
            case 19:
                return ProductListingKt.mapSubCategory19((SearchProductResponse.SubCategory) obj);
            case 20:
                return ProductListingKt.mapFacetData20((FacetData) obj);
            case 21:
                return ProductListingKt.mapList21((List) obj);
            case 22:
                return ProductListingKt.mapSort22((SearchProductResponse.Sort) obj);
            case 23:
                return ProductListingKt.mapProductSize23((ProductSizeData) obj);
            case 24:
                return ProductListingKt.mapList24((List) obj);
            case 25:
                return ProductListingKt.mapList25((List) obj);
            case 26:
                return ProductListingKt.mapSort26((SearchProductResponse.Sort) obj);
            case 27:
                return ProductListingKt.mapSubCategory27((SearchProductResponse.SubCategory) obj);
            case 28:
                return ProductListingKt.mapFacetData28((FacetData) obj);
            default:
                return ProductListingKt.configureNavOptions29((NavOptionsBuilder) obj);
        }
    }
}
