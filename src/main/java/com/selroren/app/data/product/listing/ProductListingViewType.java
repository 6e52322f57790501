/*
 * Two listing view types, each with a fixed count: COLLAGE_VIEW holds 2 and MULTI_VIEW holds 3,
 * and getFixedCount reads it back.
 */
package com.selroren.app.data.product.listing;

import bf.t0_2;

import gv.a_2;

public enum ProductListingViewType {

    COLLAGE_VIEW(2),
    MULTI_VIEW(3);

    private final int fixedCount;

    ProductListingViewType(int fixedCount) {
        this.fixedCount = fixedCount;
    }

    public static a_2<ProductListingViewType> getEntries() {
        return $ENTRIES;
    }

    public final int getFixedCount() {
        return fixedCount;
    }

    private static final a_2 $ENTRIES = t0_2.i(values());
}
