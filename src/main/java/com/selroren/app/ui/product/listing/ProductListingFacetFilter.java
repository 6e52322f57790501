/*
 * Predicate over FacetData bound to a captured list; invoke returns a boxed Boolean from one of
 * two ProductListingViewModel checks, chosen by the selector.
 */
package com.selroren.app.ui.product.listing;

import com.selroren.core.data.product.listing.FacetData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductListingFacetFilter implements Function1 {
    public final List items;
    public final int selector;

    public ProductListingFacetFilter(List list, int selector) {
        this.selector = selector;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        // Selector 0 tests size facets against the list's codes, and any other selector uses the
        // general containment check; the break keeps case 0 from also running the default.
        switch (this.selector) {
            case 0: result = ProductListingViewModel.isSizeFacetInCodes(this.items, (FacetData)obj);
            break;
            default: result = ProductListingViewModel.containsFilter(this.items, (FacetData)obj);
        }
        // The primitive result is boxed to Boolean because Function1 returns Object.
        return result;
    }
}
