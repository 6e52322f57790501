/*
 * Maps a fixed integer to one of sixteen no-argument functions on ProductListingFilterKt and
 * returns whatever that function returns. No other state is held, so two instances built with the
 * same number behave identically.
 */
package com.selroren.app.ui.product.listing.filter;

import kotlin.jvm.functions.Function0;

public final class FilterIndexSupplier implements Function0 {

    public final int variant;

    /**
     * Values 0 to 14 each select a specific target; every other value, negatives included, falls
     * through to the default branch.
     */
    public FilterIndexSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ProductListingFilterKt.onFilterInit();
            case 1:
                return ProductListingFilterKt.rememberFilterState2();
            case 2:
                return ProductListingFilterKt.onFilterDismissed();
            case 3:
                return ProductListingFilterKt.onFilterCollapse();
            case 4:
                return ProductListingFilterKt.noOpListingAction();
            case 5:
                return ProductListingFilterKt.onFilterReset();
            case 6:
                return ProductListingFilterKt.onFilterFooterAction();
            case 7:
                return ProductListingFilterKt.onFilterHeaderClick();
            case 8:
                return ProductListingFilterKt.emptyFilterAction();
            case 9:
                return ProductListingFilterKt.rememberFilterBodyState();
            case 10:
                return ProductListingFilterKt.rememberFilterState();
            case 11:
                return ProductListingFilterKt.filterHeaderDefaultAction();
            case 12:
                return ProductListingFilterKt.filterHeaderNoOpClick();
            case 13:
                return ProductListingFilterKt.rememberFilterSortState();
            case 14:
                return ProductListingFilterKt.rememberFilterVisibleState();
            // Reached for 15 and for any number outside 0 to 14, so an unexpected variant calls
            // onFilterHeaderRefresh instead of failing.
            default:
                return ProductListingFilterKt.onFilterHeaderRefresh();
        }
    }
}
