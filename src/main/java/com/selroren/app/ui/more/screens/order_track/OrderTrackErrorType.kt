/*
 * Names three order-tracking error kinds: login, mail and order.
 */
package com.selroren.app.ui.more.screens.order_track

enum class OrderTrackErrorType {
    LOGIN,
    MAIL,
    ORDER
}
