/*
 * Wraps a caller's Function1 so that a selected size, facet value or subcategory reaches it
 * through one of three routines. The id fixes which routine runs and so which type the argument is
 * cast to; passing the wrong type for that id throws ClassCastException.
 */
package com.selroren.app.ui.product.listing.home;

import com.selroren.core.data.model.search.SearchProductResponse;
import com.selroren.core.data.product.listing.FacetData;
import com.selroren.core.data.product.listing.ProductSizeData;

import kotlin.jvm.functions.Function1;

public final class FacetSelectHandler implements Function1 {
    public final int id;

    public FacetSelectHandler(Function1 function1, int i) {
        this.id = i;
        this.callback = function1;
    }

    public final Function1 callback;

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return ProductListingKt$ProductListingNavHost$23$1$1$4$1$1.forwardSizeSelection(this.callback, (ProductSizeData) obj);
            case 1:
                return ProductListingScreenKt.onFacetDataSelected(this.callback, (FacetData) obj);
            default:
                return ProductListingScreenKt.onSubCategorySelected(this.callback, (SearchProductResponse.SubCategory) obj);
        }
    }
}
