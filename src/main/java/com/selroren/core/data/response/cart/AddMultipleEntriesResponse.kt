/*
 * Models the reply to adding several cart entries at once, with one CartModification per requested
 * entry reporting its outcome.
 */
package com.selroren.core.data.response.cart

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.CartResponse

data class AddMultipleEntriesResponse(
    @SerializedName("cartModifications") val cartModifications: List<CartModification>?,
) {
    /**
     * Every field is nullable, so callers must cope with a missing entry, status code or count.
     */
    data class CartModification(
        @SerializedName("entry") val entry: CartResponse.Cart.Entry?,
        @SerializedName("errorMessage") val errorMessage: String?,
        @SerializedName("quantity") val quantity: Int?,
        @SerializedName("quantityAdded") val quantityAdded: Int?,
        @SerializedName("statusCode") val statusCode: String?,
    )
}
