/*
 * Maps one entry of the login response's lastOrders list; placed stays an unparsed string and
 * total is a PriceDto.
 */
package com.selroren.feature.profile.api.model

import com.google.gson.annotations.SerializedName

data class OrderDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("placed") val placed: String? = null,
    @SerializedName("total") val total: PriceDto? = null,
)
