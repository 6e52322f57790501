/*
 * Wraps a single Function0 and, on invoke, passes it to one of eight helpers chosen by the variant
 * given at construction. Values 0 to 4 go to the ProductListingKt nav host, filter, sort, sheet
 * and drawer dismiss handlers; 5 goes to invokeCallback, 6 to invokeRefresh, and every other value
 * to invokeRetry.
 */
package com.selroren.app.ui.product.listing.home;

import kotlin.jvm.functions.Function0;

public final class ProductListingCallbackThunk implements Function0 {
    public final int variant;
    public final Function0 callback;

    public ProductListingCallbackThunk(int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ProductListingKt.onNavHostDismissCallback(callback);
            case 1:
                return ProductListingKt.onFilterDismissCallback(callback);
            case 2:
                return ProductListingKt.onSortDismissCallback(callback);
            case 3:
                return ProductListingKt.onSheetDismissCallback(callback);
            case 4:
                return ProductListingKt.onDrawerDismissCallback(callback);
            case 5:
                return ProductListingScreenKt.invokeCallback(callback);
            case 6:
                return ProductListingScreenKt.invokeRefresh(callback);
            // Values above 7 and below 0 also land here, so an out-of-range variant acts as a
            // retry.
            default:
                return ProductListingScreenKt.invokeRetry(callback);
        }
    }
}
