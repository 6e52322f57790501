/*
 * Holds one title and value line of an order summary, with flags for colour and bold emphasis.
 */
package com.selroren.core.data.ui_model.orders

data class OrderDetailSummaryUIModel(
    val title: String? = null,
    val value: String? = null,
    val isDifferentColor: Boolean = false,
    val isDifferentBold: Boolean = false
)
