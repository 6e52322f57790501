/*
 * Holds the immutable state of one product row in an order detail screen: preformatted price
 * strings, plus refund selection, rating and cart flags.
 */
package com.selroren.core.data.ui_model.orders

/**
 * Every field has a default, so a row can be built from any subset; a product counts as returnable
 * unless told otherwise.
 */
data class OrderDetailProductUIModel(
    val productCode: String? = null,
    val productName: String? = null,
    val imageUrl: String? = null,
    val productQuantity: Int? = null,
    val productSize: String? = null,
    val oldPrice: String? = null,
    val price: String? = null,
    val discountPercentage: String? = null,
    val productExtras: String? = null,
    val isReturnable: Boolean = true,
    val isSelectedForRefund: Boolean = false,
    val refundReason: String? = null,
    val refundReasonValue: String? = null,
    val productRefundQuantity: Int? = null,
    val showRateButton: Boolean = false,
    val productEntryNumber: Int? = null,
    val isRated: Boolean = false,
    val isAddedCart: Boolean = false,

    )
