package com.selroren.feature.plp.utils

/**
 * Content type for list-detail layouts.
 */
enum class ProductListingContentType {
    /**
     * Used for expanded widths, and for medium widths in a fold posture.
     */
    NAVIGATION_SMALL_PRODUCTS,
    NAVIGATION_NORMAL_PRODUCTS,
}
