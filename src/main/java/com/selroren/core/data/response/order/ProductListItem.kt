/*
 * Holds a short product entry for Gson, where quantity comes as a nullable String, not a number.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class ProductListItem(
    @SerializedName("image") val image: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("webName") val webName: String? = null,
    @SerializedName("quantity") val quantity: String? = null
)
