/*
 * Actions the shared-cart screen sends to SharedCartsViewModel.updateEvents; each subclass maps to
 * one branch there, and the data classes carry what that branch needs.
 */
package com.selroren.feature.cart.ui.shared_carts

import com.selroren.core.data.product.listing.ProductSizeData

sealed class SharedCartsUIEvents {
    data object GetSharedCartsDetail : SharedCartsUIEvents()
    data object OpenDrawer : SharedCartsUIEvents()
    data object CloseDrawer : SharedCartsUIEvents()
    data class GetProductDetail(val productId: String) : SharedCartsUIEvents()
    /**
     * isFavorite is the product's state before the tap.
     */
    data class FavoriteClicked(val isFavorite: Boolean, val productId: String) : SharedCartsUIEvents()
    data class SelectedSizeAddToCart(val selectedSize: ProductSizeData) : SharedCartsUIEvents()
    data object ResetUIStates : SharedCartsUIEvents()
}
