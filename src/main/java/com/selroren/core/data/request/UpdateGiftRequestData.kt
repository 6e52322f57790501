/*
 * Update request carrying only the new gift quantity as an immutable Int.
 */
package com.selroren.core.data.request

data class UpdateGiftRequestData(
    val quantity: Int
)
