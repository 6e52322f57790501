/*
 * Reacts to an add-to-cart event from the cart widget. It flags a scroll to the top after the next
 * load, then reloads the cart.
 */
package com.selroren.feature.cart.ui

import com.selroren.app.managers.cart.CartWidgetAddToCartEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ObserveCartWidgetAddToCartCollector(
    private val viewModel: CartScreenViewModel
) : FlowCollector<CartWidgetAddToCartEvent> {
    override suspend fun emit(value: CartWidgetAddToCartEvent) {
        viewModel._uiState.update { it.copy(pendingScrollToTopAfterLoad = true) }
        // An empty product list gets a full load with forced loading and no tracking. Otherwise
        // the cart refreshes silently.
        if (viewModel._uiState.value.cartData.products.isEmpty()) {
            viewModel.getCart(sendTrackingEvent = false, forceLoading = true)
        } else {
            viewModel.refreshCartSilently(resetScrollAfterRefresh = true)
        }
    }
}
