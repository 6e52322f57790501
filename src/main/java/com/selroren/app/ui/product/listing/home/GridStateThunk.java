/*
 * Holds a LazyGridState and reads from it on each invoke through one of three functions chosen by
 * the variant passed in: 0 and 1 go to two compute helpers, and any other value goes to
 * isScrolledPastFirstItem.
 */
package com.selroren.app.ui.product.listing.home;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.jvm.functions.Function0;

public final class GridStateThunk implements Function0 {
    public final int variant;
    public final LazyGridState gridState;

    public GridStateThunk(LazyGridState gridState, int variant) {
        this.variant = variant;
        this.gridState = gridState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ProductListingScreenKt$ProductListingScreenContent$13$1$2$1.compute(gridState);
            case 1:
                return ProductListingScreenKt$ProductListingScreenContent$13$1$3$1.compute(gridState);
            default:
                return ProductListingScreenKt.isScrolledPastFirstItem(gridState);
        }
    }
}
