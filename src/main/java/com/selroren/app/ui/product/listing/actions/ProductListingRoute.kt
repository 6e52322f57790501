/*
 * Defines the route strings for the product listing screen, its sheets and its product actions.
 * Navigation compares these strings exactly, so a renamed value must match everywhere it is
 * registered.
 */
package com.selroren.app.ui.product.listing.actions

object ProductListingRoute {
    const val ProductListing = "product_listing"
    const val SEARCH = "search"
    const val SHARE = "share"
    const val GRID_VIEW = "grid_view"
    const val CATEGORIES = "categories"
    const val FILTER = "product_listing_filter"
    const val FILTER_COMPLETED = "filter_completed"
    const val COLLECTIONS = "product_listing_collections"
    const val SORTING = "product_listing_sorting"
    /**
     * The route holds a {quickBuy} argument placeholder, so callers must put a real value in its
     * place before navigating.
     */
    const val SIZES = "product_listing_sizes/{quickBuy}"
    const val CLOSE = "close"

    const val PRODUCT_DETAIL = "product_detail"
    const val PRODUCT_FAVORITE = "product_favorite"
    const val PRODUCT_ADD_TO_CART = "product_add_to_cart"
    const val PRODUCT_SELECT_SIZE = "product_select_size"
    const val PRODUCT_ALERT_STOCK = "product_alert_stock"
    const val PRODUCT_ALERT_STOCK_LOGIN_REQUIRED = "product_alert_stock_login_required"
}
