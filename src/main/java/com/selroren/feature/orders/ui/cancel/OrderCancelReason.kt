/*
 * Holds a cancel reason's title, key and selection flag, all defaulted.
 */
package com.selroren.feature.orders.ui.cancel

data class OrderCancelReason(
    val title: String? = null,
    val key: String? = null,
    val isSelected: Boolean = false
)
