/*
 * Lists five product-listing destinations in a fixed order: search, share, grid view, categories
 * and filter. Each has only a route set and leaves colors and icon null.
 */
@file:JvmName("ProductListingNavigationActionsKt")

package com.selroren.app.ui.product.listing.actions

val DESTINATIONS = listOf(
    ProductListingDestination(route = ProductListingRoute.SEARCH),
    ProductListingDestination(route = ProductListingRoute.SHARE),
    ProductListingDestination(route = ProductListingRoute.GRID_VIEW),
    ProductListingDestination(route = ProductListingRoute.CATEGORIES),
    ProductListingDestination(
        route = ProductListingRoute.FILTER
    )
)
