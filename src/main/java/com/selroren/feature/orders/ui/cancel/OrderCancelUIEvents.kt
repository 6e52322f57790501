/*
 * Events the order-cancel UI sends: continue tap, channel reset, and reason selection.
 */
package com.selroren.feature.orders.ui.cancel

sealed class OrderCancelUIEvents {
    data object OnContinueClick : OrderCancelUIEvents()
    data object ResetCancelChannel : OrderCancelUIEvents()
    data class OrderCancelSelected(val cancelReason: OrderCancelReason) : OrderCancelUIEvents()
}
