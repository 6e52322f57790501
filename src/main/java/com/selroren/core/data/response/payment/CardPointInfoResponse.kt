package com.selroren.core.data.response.payment

import com.google.gson.annotations.SerializedName

data class CardPointInfoResponse(
    @field:SerializedName("pointAmount")
    val pointAmount: PointAmount? = null,

    @field:SerializedName("pointName")
    val pointName: String? = null
) {
    data class PointAmount(

        @field:SerializedName("currencyIso")
        val currencyIso: String? = null,

        @field:SerializedName("formattedValue")
        val formattedValue: String? = null,

        @field:SerializedName("priceType")
        val priceType: String? = null,

        @field:SerializedName("value")
        val value: Double? = null
    )
}
