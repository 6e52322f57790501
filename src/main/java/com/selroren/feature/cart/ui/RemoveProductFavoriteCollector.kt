/*
 * Logs every favourite-removal state and forwards it to _favoriteChannel. On Success it first
 * marks the cart product matching both productId and baseProductId as not favourite. Because send
 * is a suspending call, emission can wait until the channel accepts the value.
 */
package com.selroren.feature.cart.ui

import com.selroren.app.utils.Logger
import com.selroren.core.data.model.ProductActionSuccessType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveProductFavoriteCollector<T>(
    private val productId: String,
    private val baseProductId: String,
    private val viewModel: CartScreenViewModel,
) : FlowCollector<UIState<ProductActionSuccessType>> {
    override suspend fun emit(value: UIState<ProductActionSuccessType>) {
        Logger.d(
            "FAVORITE_FLOW_DEBUG",
            "cart_remove_favorite_state productId=$productId baseProductId=$baseProductId state=${value::class.java.simpleName}"
        )
        if (value is UIState.Success) {
            viewModel.updateCartProductFavoriteState(productId = productId, baseProductId = baseProductId, isFavorite = false)
        }
        viewModel._favoriteChannel.send(value)
    }
}
