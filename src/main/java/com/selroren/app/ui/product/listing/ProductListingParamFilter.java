/*
 * Predicate over FacetData that checks each facet against a captured AdditionalFacetParam; the
 * selector picks one of three ProductListingViewModel matchers, and invoke returns the boxed
 * Boolean.
 */
package com.selroren.app.ui.product.listing;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.FacetData;

import kotlin.jvm.functions.Function1;

public final class ProductListingParamFilter implements Function1 {
    public final SearchProductResponse.AdditionalFacetParam param;
    public final int selector;

    public ProductListingParamFilter(SearchProductResponse.AdditionalFacetParam additionalFacetParam, int selector) {
        this.selector = selector;
        this.param = additionalFacetParam;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result;
        // Selector 0 matches on the additional facet param, 1 on the facet param, and every other
        // value on the additional facet code; the breaks keep cases 0 and 1 from falling into
        // later cases.
        switch (this.selector) {
            case 0: result = ProductListingViewModel.matchesAdditionalFacetParam(this.param, (FacetData)obj);
            break;
            case 1: result = ProductListingViewModel.matchesFacetParam(this.param, (FacetData)obj);
            break;
            default: result = ProductListingViewModel.matchesAdditionalFacetCode(this.param, (FacetData)obj);
        }
        return result;
    }
}
