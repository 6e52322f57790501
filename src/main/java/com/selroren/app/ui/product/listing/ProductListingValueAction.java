/*
 * One-argument function that binds one untyped value whose type depends on the selector: an
 * ArrayList, a Function2, the listing view model or a FacetData. invoke casts that value and
 * passes it, together with the argument, to the matching category, sub-category, my-size or filter
 * helper.
 */
package com.selroren.app.ui.product.listing;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.FacetData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductListingValueAction implements Function1 {
    public final Object value;
    public final int selector;

    public ProductListingValueAction(Object obj, int selector) {
        this.selector = selector;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 needs the value to be an ArrayList, not just any List, or the cast throws; every
        // selector above 2 compares two FacetData instances.
        switch (this.selector) {
            case 0: return ProductListingViewModel$getCategories$1.collectCategory((ArrayList)this.value, (FacetData)obj);
            case 1: return ProductListingHostKt.onSubCategoryClick((Function2)this.value, (SearchProductResponse.SubCategory)obj);
            case 2: return ProductListingHostKt.saveMySizeSelection((ProductListingViewModel)this.value, (List)obj);
            default: return ProductListingViewModel.sameFilterAs((FacetData)this.value, (FacetData)obj);
        }
    }
}
