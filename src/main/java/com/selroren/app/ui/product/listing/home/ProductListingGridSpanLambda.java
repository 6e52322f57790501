/*
 * Adapts one MutableState into the Function1 callbacks a lazy grid needs, chosen by the variant
 * given at construction. Variant 0 takes a ProductListingViewType and passes it to
 * onViewTypeChanged. Variants 1 to 3 take a LazyGridItemSpanScope and compute the header, banner
 * or footer span, and any other value computes the loading span.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.MutableState;

import com.selroren.core.data.product.listing.ProductListingViewType;

import kotlin.jvm.functions.Function1;

public final class ProductListingGridSpanLambda implements Function1 {
    public final int variant;
    public final MutableState spanState;

    public ProductListingGridSpanLambda(MutableState spanState, int variant) {
        this.variant = variant;
        this.spanState = spanState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                // The argument type depends on variant, so each instance must be handed to the
                // grid callback of the matching kind, or the cast fails.
                return ProductListingScreenKt.onViewTypeChanged(spanState, (ProductListingViewType) arg);
            case 1:
                return ProductListingScreenKt.headerSpan(spanState, (LazyGridItemSpanScope) arg);
            case 2:
                return ProductListingScreenKt.bannerSpan(spanState, (LazyGridItemSpanScope) arg);
            case 3:
                return ProductListingScreenKt.footerSpan(spanState, (LazyGridItemSpanScope) arg);
            default:
                return ProductListingScreenKt.loadingSpan(spanState, (LazyGridItemSpanScope) arg);
        }
    }
}
