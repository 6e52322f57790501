/*
 * Handles the result of adding a cart product to favourites. Every state is logged and then
 * forwarded to the view model's favorite channel. On Success only, updateCartProductFavoriteState
 * is called first to mark the product as a favourite in the cart.
 */
package com.selroren.feature.cart.ui

import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class AddProductFavoriteCollector(
    private val productId: String,
    private val baseProductId: String,
    private val viewModel: CartScreenViewModel
) : FlowCollector<UIState<ProductActionSuccessType>> {
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        Logger.d(
            "FAVORITE_FLOW_DEBUG",
            "cart_add_favorite_state productId=$productId baseProductId=$baseProductId state=${value::class.java.simpleName}"
        )
        if (value is UIState.Success) {
            viewModel.updateCartProductFavoriteState(
                productId = productId,
                baseProductId = baseProductId,
                isFavorite = true
            )
        }
        viewModel._favoriteChannel.send(value)
    }

}
