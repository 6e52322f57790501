/*
 * Groups an order's number, date, total, payment, delivery and address values as nullable strings,
 * all defaulting to null, so callers can pass only the known values by name.
 */
package com.selroren.core.data.ui_model.orders

data class OrderDetailInformationUIModel(
    val orderNo: String? = null,
    val orderDate: String? = null,
    val totalPrice: String? = null,
    val paymentName: String? = null,
    val paymentType: String? = null,
    val deliveryType: String? = null,
    val sendingType: String? = null,
    val deliveryAddress: String? = null,
    val billingAddress: String? = null,
)
