/*
 * Immutable UI state for cancelling an order: its details, a loading flag, the offered reasons and
 * the selected one, null by default.
 */
package com.selroren.feature.orders.ui.cancel

import com.selroren.core.data.ui_model.orders.OrderDetailUIModel

data class OrderCancelUIStateModel(
    val orderDetailUIModel: OrderDetailUIModel = OrderDetailUIModel(),
    val isLoading: Boolean = false,
    val cancelReasons: List<OrderCancelReason> = emptyList(),
    val selectedReason: OrderCancelReason? = null
)
