/*
 * Holds the display data for one order's detail screen as an immutable value, covering its status,
 * cargo shipment, products, gift, delay, store, status timeline and timing text.
 */
package com.selroren.core.data.ui_model.orders

/**
 * Only cargoRefundCode lacks a default, so every caller must pass it, even as null.
 */
data class OrderDetailUIItemModel(
    val orderType: OrderType = OrderType.DELIVERY,
    val orderNo: String? = null,
    val orderStatus: String? = null,
    val cargoCompany: String? = null,
    val cargoNo: String? = null,
    val cargoRefundCode: String?,
    val cargoTrack: String? = null,
    val products: List<OrderDetailProductUIModel> = emptyList(),
    val gift: OrderDetailGiftUIModel? = null,
    val orderDelayModel: OrderDetailDelayUIModel? = null,
    val statusHistory: List<StatusStepModel> = emptyList(),
    val statusInfo: StatusStepModel? = null,
    val invoiceLink: String? = null,
    val storeUIModel: OrderDetailStoreUIModel? = null,
    val verificationCode: String? = null,
    val deliveryTime: String? = null,
    val shippingTime: String? = null
)
