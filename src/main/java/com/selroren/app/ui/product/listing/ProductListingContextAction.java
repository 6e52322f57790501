/*
 * Binds the listing view model and an Android context into a no-argument Kotlin function; selector
 * 0 calls the host's clearAllFilters, and any other selector calls applyFilterAndTrack with the
 * same pair.
 */
package com.selroren.app.ui.product.listing;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ProductListingContextAction implements Function0 {
    public final int selector;
    public final ProductListingViewModel viewModel;
    public final Context context;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ProductListingHostKt.clearAllFilters(viewModel, context);
            default:
                return ProductListingHostKt.applyFilterAndTrack(viewModel, context);
        }
    }

    public ProductListingContextAction(ProductListingViewModel productListingViewModel, Context context, int i) {
        this.selector = i;
        this.viewModel = productListingViewModel;
        this.context = context;
    }
}
