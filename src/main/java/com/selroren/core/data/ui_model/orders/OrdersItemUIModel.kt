/*
 * Holds one order's list-row values as an immutable data class whose properties are all nullable
 * and default to null, so callers can pass any subset by name.
 */
package com.selroren.core.data.ui_model.orders

import com.selroren.core.data.response.order.ProductListItem

/**
 * Price is kept twice, as formattedPrice text and as the priceDouble number; nothing here keeps
 * the two in step.
 */
data class OrdersItemUIModel(
    val orderNo: String? = null,
    val orderDate: String? = null,
    val formattedPrice: String? = null,
    val productCount: String? = null,
    val orderStatus: String? = null,
    val orderStatusText: String? = null,
    val priceDouble: Double? = null,
    val products: List<ProductListItem>? = null
)
