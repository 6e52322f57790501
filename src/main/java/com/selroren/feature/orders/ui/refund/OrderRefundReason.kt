/*
 * One selectable refund reason, with optional title and key, unselected by default.
 */
package com.selroren.feature.orders.ui.refund

data class OrderRefundReason(
    val title: String? = null,
    val key: String? = null,
    val isSelected: Boolean = false
)
