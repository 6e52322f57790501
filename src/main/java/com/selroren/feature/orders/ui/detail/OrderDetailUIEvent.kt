/*
 * Closed set of order-detail screen events, so a when over them can be exhaustive. Every case is a
 * payload-free data object except OnRateClicked, which carries a product and an index.
 */
package com.selroren.feature.orders.ui.detail

import com.selroren.core.data.ui_model.orders.OrderDetailProductUIModel

sealed interface OrderDetailUIEvent {
    data object HideErrorMessage : OrderDetailUIEvent

    data class OnRateClicked(
        val product: OrderDetailProductUIModel,
        val index: Int,
    ) : OrderDetailUIEvent

    data object ResetOpenRateState : OrderDetailUIEvent

    data object DismissAddedCartProductPopup : OrderDetailUIEvent

    data object DismissErrorMessage : OrderDetailUIEvent

    data object ResetProductActionState : OrderDetailUIEvent
}
