/*
 * Holds a navigation route plus optional colors and an icon text id, all of which default to null.
 */
package com.selroren.app.ui.product.listing.actions

data class ProductListingDestination(
    val route: String,
    val selectedColor: String? = null,
    val unselectedColor: String? = null,
    val iconTextId: Int? = null
)
