/*
 * Events the order-tracking screen sends to its view model: mail and order-number edits, pop-up
 * visibility changes, a continue action and a state reset.
 */
package com.selroren.app.ui.more.screens.order_track

sealed class OrderTrackUIEvent {
    data class UpdateMail(val mail: String) : OrderTrackUIEvent()
    data class UpdateOrderNo(val orderNo: String) : OrderTrackUIEvent()
    data class HidePopUp(val popUpState: Boolean = false) : OrderTrackUIEvent()
    data class ShowPopUp(val popUpState: Boolean = true, val errorType: OrderTrackErrorType) :
        OrderTrackUIEvent()

    object ContinueButtonClicked : OrderTrackUIEvent()
    object ClearState : OrderTrackUIEvent()
}
