/*
 * Selects one of sixteen single-argument callbacks by a fixed integer and casts the incoming value
 * to the type that callback needs. Eight variants configure a NavOptionsBuilder. The rest pass a
 * list of FacetData, a single FacetData, a Facet or a Boolean to handlers on
 * ProductListingFilterKt. Nothing besides the variant is stored, so the caller must pass a value
 * of the type its variant expects.
 */
package com.selroren.app.ui.product.listing.filter;

import androidx.navigation.NavOptionsBuilder;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.FacetData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterNavigationMapper implements Function1 {

    public final int variant;

    /**
     * Variants 0 to 5, 9 and 13 expect a NavOptionsBuilder. Variants 6, 8 and 14 expect a List, 7
     * and 10 a FacetData, and 12 a SearchProductResponse.Facet. Variant 11 and every other value
     * expect a Boolean. A value of the wrong type fails with a ClassCastException inside invoke.
     */
    public FilterNavigationMapper(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object objConfigureSingleTop;
        switch (this.variant) {
            case 0:
                NavOptionsBuilder configureLaunchSingleTop = (NavOptionsBuilder) obj;
                // Cases 0 to 2 call static helpers on separately named classes in this package
                // instead of on ProductListingFilterKt.
                objConfigureSingleTop = ProductListingFilterKt$ProductListingFilter$13$1$1$4$1$1.configureLaunchSingleTop(configureLaunchSingleTop);
                break;
            case 1:
                NavOptionsBuilder configureLaunchSingleTop2 = (NavOptionsBuilder) obj;
                objConfigureSingleTop = ProductListingFilterKt$ProductListingFilter$13$1$1$5$1$1.configureLaunchSingleTop(configureLaunchSingleTop2);
                break;
            case 2:
                NavOptionsBuilder configureSingleTop = (NavOptionsBuilder) obj;
                objConfigureSingleTop = ProductListingFilterKt$ProductListingFilter$13$1$5$1$2.configureSingleTop(configureSingleTop);
                break;
            case 3:
                NavOptionsBuilder configureSingleTopNavOptions = (NavOptionsBuilder) obj;
                objConfigureSingleTop = ProductListingFilterKt.configureSingleTopNavOptions(configureSingleTopNavOptions);
                break;
            case 4:
                NavOptionsBuilder configureProductListingNavOptions = (NavOptionsBuilder) obj;
                objConfigureSingleTop = ProductListingFilterKt.configureProductListingNavOptions(configureProductListingNavOptions);
                break;
            case 5:
                NavOptionsBuilder configureNavOptions = (NavOptionsBuilder) obj;
                objConfigureSingleTop = ProductListingFilterKt.configureDefaultNavOptions(configureNavOptions);
                break;
            case 6:
                // The cast checks only that the value is a List. Element types are not checked
                // here, so a wrong element type shows up only when a handler reads an element as
                // FacetData.
                List<FacetData> selectedFacets = (List) obj;
                objConfigureSingleTop = ProductListingFilterKt.onFilterListChanged(selectedFacets);
                break;
            case 7:
                FacetData selectedFacet = (FacetData) obj;
                objConfigureSingleTop = ProductListingFilterKt.onFacetDataSelected(selectedFacet);
                break;
            case 8:
                List<FacetData> list = (List) obj;
                objConfigureSingleTop = ProductListingFilterKt.onFilterListLoaded(list);
                break;
            case 9:
                NavOptionsBuilder configureFilterNavOptions = (NavOptionsBuilder) obj;
                objConfigureSingleTop = ProductListingFilterKt.configureFilterNavOptions(configureFilterNavOptions);
                break;
            case 10:
                FacetData facetData = (FacetData) obj;
                objConfigureSingleTop = ProductListingFilterKt.onFilterBodyFacetSelected(facetData);
                break;
            case 11:
                objConfigureSingleTop = ProductListingFilterKt.invokeFilterBooleanCallback((Boolean) obj);
                break;
            case 12:
                SearchProductResponse.Facet facet = (SearchProductResponse.Facet) obj;
                objConfigureSingleTop = ProductListingFilterKt.onFacetTapped(facet);
                break;
            case 13:
                NavOptionsBuilder configureFilterHeaderNavOptions = (NavOptionsBuilder) obj;
                objConfigureSingleTop = ProductListingFilterKt.configureFilterHeaderNavOptions(configureFilterHeaderNavOptions);
                break;
            case 14:
                List<FacetData> list2 = (List) obj;
                objConfigureSingleTop = ProductListingFilterKt.onFilterHeaderItemsChanged(list2);
                break;
            // Reached for 15 and for any value outside 0 to 14. All such variants expect a Boolean
            // and call onFilterHeaderVisibilityChanged.
            default:
                objConfigureSingleTop = ProductListingFilterKt.onFilterHeaderVisibilityChanged((Boolean) obj);
                break;
        }
        return objConfigureSingleTop;
    }
}
