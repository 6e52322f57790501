package com.selroren.core.data.response.profile

import com.google.gson.annotations.SerializedName

/**
 * Favourite (wish) state of each asked product code; products is null when absent.
 */
data class ProductWishStatesResponse(
    @SerializedName("products")
    val products: List<ProductWishState>? = null
)

data class ProductWishState(
    @SerializedName("productCode")
    val productCode: String? = null,
    @SerializedName("wish")
    val wish: Boolean = false
)
