/*
 * Request body that pairs a product with a quantity, and both default to null.
 */
package com.selroren.core.data.request

import com.google.gson.annotations.SerializedName

data class AddMultipleEntriesRequestData(
    @SerializedName("product") val product: Product? = null,
    @SerializedName("quantity") val quantity: Int? = null
){
    /**
     * Wraps the code so that the JSON nests it inside a product object.
     */
    data class Product(
        @SerializedName("code") val code: String? = null
    )
}
