/*
 * Carries a gift-update result: two quantities and a status code, all nullable.
 */
package com.selroren.app.data.response

data class UpdateGiftData(
    val quantity: Int?,
    val quantityAdded: Int?,
    val statusCode: String?
)
