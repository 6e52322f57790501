package com.selroren.app.ui.product.detail

import com.selroren.app.managers.PdpFavoriteCountDisplay

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies each cached wishlist count and its display text to the UI state,
 * but only while the state still shows the product being observed. A null
 * emission keeps the current values.
 */
internal class FavoriteCountCollector(
    private val source: ProductDetailViewModel,
    private val currentProductId: String,
) : FlowCollector<PdpFavoriteCountDisplay?> {
    override suspend fun emit(value: PdpFavoriteCountDisplay?) {
        source._uiState.update { state ->
            if (state.productId == currentProductId) {
                state.copy(
                    addedWishListCount = value?.count ?: state.addedWishListCount,
                    addedWishListCountText = value?.text ?: state.addedWishListCountText,
                )
            } else {
                state
            }
        }
    }
}
