/*
 * Binds the listing view model and a context into a one-argument Kotlin function whose expected
 * argument type depends on the selector.
 */
package com.selroren.app.ui.product.listing;

import android.content.Context;

import com.selroren.core.data.product.listing.FacetData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductListingFacetHandler implements Function1 {
    public final int selector;
    public final ProductListingViewModel viewModel;
    public final Context context;

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                // Selector 0 expects a single FacetData; passing anything else fails with
                // ClassCastException.
                return ProductListingHostKt.applyFacetFilter(viewModel, context, (FacetData) obj);
            default:
                // Every other selector expects a List, cast without any check of its elements.
                return ProductListingHostKt.applyFacetsAndTrack(viewModel, context, (List) obj);
        }
    }

    public ProductListingFacetHandler(ProductListingViewModel productListingViewModel, Context context, int i) {
        this.selector = i;
        this.viewModel = productListingViewModel;
        this.context = context;
    }
}
