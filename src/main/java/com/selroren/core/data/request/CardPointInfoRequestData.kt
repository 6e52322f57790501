/*
 * Card details as Strings, with the expiry split into separate year and month fields.
 */
package com.selroren.core.data.request

data class CardPointInfoRequestData(
    val cardNumber: String,
    val expireYear: String,
    val expireMonth: String,
    val cvc: String,
)
