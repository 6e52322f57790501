/*
 * Holds delay texts, a call-center flag and a refund code, each defaulting to null or false.
 */
package com.selroren.core.data.ui_model.orders

data class OrderDetailDelayUIModel(
    val title: String? = null,
    val description: String? = null,
    val isCallCenterActive: Boolean = false,
    val cargoRefundCode: String? = null
)
