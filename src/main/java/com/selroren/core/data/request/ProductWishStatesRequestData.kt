/*
 * Carries a list of product codes, which Gson serializes under productCodes.
 */
package com.selroren.core.data.request

import com.google.gson.annotations.SerializedName

data class ProductWishStatesRequestData(
    @SerializedName("productCodes")
    val productCodes: List<String>
)
