/*
 * Gson model for a price: the numeric value as a nullable Double, plus a currency ISO code, a
 * price type and ready-formatted text.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class BasePrice(
    @field:SerializedName("currencyIso")
    val currencyIso: String? = null,

    @field:SerializedName("priceType")
    val priceType: String? = null,

    @field:SerializedName("formattedValue")
    val formattedValue: String? = null,

    @field:SerializedName("value")
    val value: Double? = null

)
