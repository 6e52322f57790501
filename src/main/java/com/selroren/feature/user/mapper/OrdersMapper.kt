/*
 * Converts one order response item into its list row, formatting the placed date through
 * formatOrderDateToUI and keeping the total both as text and as a number.
 */
package com.selroren.feature.user.mapper

import com.selroren.core.data.response.order.OrdersResponseItem
import com.selroren.core.data.ui_model.orders.OrdersItemUIModel
import com.selroren.core.ui.utils.formatOrderDateToUI

fun OrdersResponseItem.toUIModel(): OrdersItemUIModel {
    return OrdersItemUIModel(
        orderNo = code,
        orderDate = formatOrderDateToUI(placed.orEmpty()),
        formattedPrice = total?.formattedValue,
        productCount = totalQuantity?.toString() ?: 0.toString(),
        priceDouble = total?.value,
        orderStatus = status,
        orderStatusText = statusDisplay

    )
}
