package com.selroren.app.ui.product.detail

import com.selroren.app.managers.PdpFavoriteCountCache

/**
 * Collects the [PdpFavoriteCountCache] entries for the given product into the
 * view model's UI state.
 */
internal suspend fun ProductDetailViewModel.observeFavoriteCountCache(productId: String) {
    // This suspends until the cache flow completes or the caller is cancelled.
    PdpFavoriteCountCache.observe(productId)
        .collect(FavoriteCountCollector(this, productId))
}
