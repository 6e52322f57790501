/*
 * Events sent from the cart widgets content to its handler: favorite toggles keyed by product id
 * with an optional product, a reset of the favorite channel, and visible-product updates.
 */
package com.selroren.feature.cart.ui.content.widgets

import com.selroren.core.data.ui.WidgetComponentProductUIModel

sealed class CartWidgetsContentUIEvents {
    data class FavoriteClicked(
        val isFavorite: Boolean,
        val productId: String,
        val product: WidgetComponentProductUIModel? = null
    ) : CartWidgetsContentUIEvents()

    data object ResetFavoriteChannel : CartWidgetsContentUIEvents()
    data class VisibleProductsChanged(val products: List<WidgetComponentProductUIModel>) : CartWidgetsContentUIEvents()
}
