/*
 * Wraps 21 no-argument functions from the product listing screens in a single Function0 class,
 * selected by the int given at construction. Kinds 0 and 1 call ProductListingKt and the rest call
 * ProductListingScreenKt. invoke() returns whatever the chosen function returns.
 */
package com.selroren.app.ui.product.listing.home;

import kotlin.jvm.functions.Function0;

public final class ProductListingSupplier implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    /**
     * Stored without a range check. invoke() gives the values 0 to 19 their own targets and sends
     * every other value, such as 20 or -1, to the last one.
     */
    public ProductListingSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Instances capture no state besides kind, so two instances with the same kind behave
        // identically and one can stand in for the other.
        switch (this.kind) {
            case 0:
                return ProductListingKt.defaultOnClick();
            case 1:
                return ProductListingKt.defaultOnDismiss();
            case 2:
                return ProductListingScreenKt.initialFilterVisible();
            case 3:
                return ProductListingScreenKt.onBackClick();
            case 4:
                return ProductListingScreenKt.onSearchClick();
            case 5:
                return ProductListingScreenKt.initialSortVisible();
            case 6:
                return ProductListingScreenKt.onCartClick();
            case 7:
                return ProductListingScreenKt.onFilterClick();
            case 8:
                return ProductListingScreenKt.onSortClick();
            case 9:
                return ProductListingScreenKt.onWishlistClick();
            case 10:
                return ProductListingScreenKt.onShareClick();
            case 11:
                return ProductListingScreenKt.onRetryClick();
            case 12:
                return ProductListingScreenKt.onClearClick();
            case 13:
                return ProductListingScreenKt.onApplyClick();
            case 14:
                return ProductListingScreenKt.onCloseClick();
            case 15:
                return ProductListingScreenKt.onRefresh();
            case 16:
                return ProductListingScreenKt.initialExpanded();
            case 17:
                return ProductListingScreenKt.onLoadMore();
            case 18:
                return ProductListingScreenKt.onScrollToTop();
            case 19:
                return ProductListingScreenKt.onDismissRequest();
            default:
                return ProductListingScreenKt.onHeaderClick();
        }
    }
}
