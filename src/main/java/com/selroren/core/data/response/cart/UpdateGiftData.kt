/*
 * Carries three nullable values with no defaults, so every constructor call must pass all three,
 * even if as null.
 */
package com.selroren.core.data.response.cart

data class UpdateGiftData(
    val quantity: Int?,
    val quantityAdded: Int?,
    val statusCode: String?
)
