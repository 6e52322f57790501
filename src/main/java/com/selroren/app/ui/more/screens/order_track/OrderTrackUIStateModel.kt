/*
 * Order-tracking form state; errorType has no default and must be supplied.
 */
package com.selroren.app.ui.more.screens.order_track

data class OrderTrackUIStateModel(
    val mail: String = "",
    val orderNo: String = "",
    val showPopUp: Boolean = false,
    val errorType: OrderTrackErrorType
)
