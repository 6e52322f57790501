/*
 * Listing layouts, each carrying a fixedCount: collage 2, multi 3.
 */
package com.selroren.core.data.product.listing

enum class ProductListingViewType(val fixedCount: Int) {
    COLLAGE_VIEW(2),
    MULTI_VIEW(3)
}
