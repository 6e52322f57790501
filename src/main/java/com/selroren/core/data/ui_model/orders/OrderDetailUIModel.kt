/*
 * Holds the values of one order's detail as an immutable data class. Every property has a default,
 * so a no-argument instance has empty lists, null items and text, and both button flags false.
 */
package com.selroren.core.data.ui_model.orders

import com.selroren.core.data.response.order.SplitDeliveryMessage

/**
 * Being a data class, copy() can replace single properties while keeping the rest, and equality
 * compares all eleven properties.
 */
data class OrderDetailUIModel(
    val orderDetailUIItems: List<OrderDetailUIItemModel> = emptyList(),
    val orderDetailDeliverItem: OrderDetailUIItemModel? = null,
    val orderDetailRefundItem: OrderDetailUIItemModel? = null,
    val orderDetailCancelItem: OrderDetailUIItemModel? = null,
    val orderDetailInformationUIModel: OrderDetailInformationUIModel? = null,
    val isCancelButtonVisible: Boolean = false,
    val isRefundButtonVisible: Boolean = false,
    val distancesSaleAgreement: String? = null,
    val preInformationForm: String? = null,
    val orderDetailSummary: List<OrderDetailSummaryUIModel> = emptyList(),
    val splitDeliveryMessage: SplitDeliveryMessage? = null
)
