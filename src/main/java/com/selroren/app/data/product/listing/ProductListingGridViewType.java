/*
 * Two grid layouts, DIVIDED and WHOLE_AREA; their entries are built once when the class loads and
 * getEntries returns that same object.
 */
package com.selroren.app.data.product.listing;

import bf.t0_2;

import gv.a_2;

public enum ProductListingGridViewType {
    DIVIDED,
    WHOLE_AREA;

    public static a_2<ProductListingGridViewType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = t0_2.i(values());
}
