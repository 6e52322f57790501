/*
 * Stateless one-argument function whose selector picks one of fifteen mapping or predicate helpers
 * on ProductListingViewModel and its nested coroutine classes. One class serves the size mapping
 * for the my-sizes loading and saving flows, category facet tests, regex group extraction and
 * several size-facet tests. Each case casts the argument to its own type, so callers must pair the
 * selector with a matching argument or the cast throws ClassCastException.
 */
package com.selroren.app.ui.product.listing;

import com.selroren.core.data.product.listing.FacetData;
import com.selroren.core.data.response.profile.GetMySizesResponse;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class ProductListingIndexedAction implements Function1 {
    public final int selector;

    /**
     * The selector is the only captured state, so two instances with equal selectors behave the
     * same.
     */
    public ProductListingIndexedAction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            // Cases 0 to 3 serve the ensureMySizesLoaded flow: sizes are mapped to keys and
            // labels, then String size codes are filtered and mapped.
            case 0: return ProductListingViewModel$ensureMySizesLoaded$1.mapSizeToKey((GetMySizesResponse.Size)obj);
            case 1: return ProductListingViewModel$ensureMySizesLoaded$1.mapSizeToLabel((GetMySizesResponse.Size)obj);
            case 2: return ProductListingViewModel$ensureMySizesLoaded$1.filterSizeCode((String)obj);
            case 3: return ProductListingViewModel$ensureMySizesLoaded$1.mapSizeCode((String)obj);
            case 4: return ProductListingViewModel$getCategories$1.isCategoryFacet((FacetData)obj);
            // Cases 5 to 8 cover the same four kinds of mapping for the saveMySizeNewSize flow in
            // a different order: label, key, code mapping, then code filtering.
            case 5: return ProductListingViewModel$saveMySizeNewSize$1$1$1$1.mapSizeToLabel((GetMySizesResponse.Size)obj);
            case 6: return ProductListingViewModel$saveMySizeNewSize$1$1$1$1.mapSizeToKey((GetMySizesResponse.Size)obj);
            case 7: return ProductListingViewModel$saveMySizeNewSize$1$1$1$1.mapSizeCode((String)obj);
            case 8: return ProductListingViewModel$saveMySizeNewSize$1$1$1$1.filterSizeCode((String)obj);
            // Case 9 is the only case that takes a kotlin.text.MatchResult rather than a
            // FacetData, a Size or a String.
            case 9: return ProductListingViewModel.groupValue((MatchResult)obj);
            case 10: return ProductListingViewModel.isSizeFacet((FacetData)obj);
            case 11: return ProductListingViewModel.isMySizeFacet((FacetData)obj);
            case 12: return ProductListingViewModel.matchesMySizeOrSize((FacetData)obj);
            case 13: return ProductListingViewModel.matchesSizeFacet((FacetData)obj);
            // Selector 14 and every higher value land here, so an out-of-range selector is not
            // rejected but treated as the combined my-size-or-size test.
            default: return ProductListingViewModel.isMySizeOrSizeFacet((FacetData)obj);
        }
    }
}
