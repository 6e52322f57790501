/*
 * Builds an order-detail route by filling its three template placeholders; a null guestMail is
 * written as empty.
 */
package com.selroren.feature.orders.ui

fun routeForOrderDetail(
    orderNo: String,
    isGuest: Boolean,
    guestMail: String?,
    route: String = "order_detail/{orderNo}/{isGuest}/{guestMail}"
) : String {
    return route
        .replace("{orderNo}", orderNo)
        .replace("{isGuest}", isGuest.toString())
        .replace("{guestMail}", guestMail ?: "empty")
}
