/*
 * Closed set of orders list UI events; only GetNextPage carries data, a page number.
 */
package com.selroren.feature.orders.ui.list

sealed class OrdersUIEvents {
    data class GetNextPage(val page: Int): OrdersUIEvents()
    data object DismissAddedCartProductPopup: OrdersUIEvents()
    data object DismissErrorMessage: OrdersUIEvents()
}
