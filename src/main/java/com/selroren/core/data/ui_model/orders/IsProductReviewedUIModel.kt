/*
 * Pairs an order detail with a flag for opening the rating screen; both fields default, so it can
 * be built with no arguments.
 */
package com.selroren.core.data.ui_model.orders

data class IsProductReviewedUIModel(
    val orderDetailUIModel: OrderDetailUIModel = OrderDetailUIModel(),
    val openRateScreen: Boolean = false,
)
