/*
 * All three values arrive as strings, not numbers, so any cost arithmetic needs parsing first;
 * each may be null.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class DeliveryInfoDto(
    @SerializedName("freeShipping") val freeShipping: String? = null,
    @SerializedName("shippingCost") val shippingCost: String? = null,
    @SerializedName("shippingTime") val shippingTime: String? = null
)
