/*
 * Carries one integer quantity, with no range check applied here.
 */
package com.selroren.app.data.request

data class UpdateGiftRequestData(
    val quantity: Int
)
