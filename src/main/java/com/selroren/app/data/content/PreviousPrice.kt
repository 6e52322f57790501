/*
 * Earlier price of an item read by Gson, with a currency code, price type, display string and
 * number.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

/**
 * Unlike MinPrice and MaxPrice, value here is a Double.
 */
data class PreviousPrice(
    @SerializedName("currencyIso")
    val currencyIso: String? = null,
    @SerializedName("priceType")
    val priceType: String? = null,
    @SerializedName("formattedValue")
    val formattedValue: String? = null,
    @SerializedName("value")
    val value: Double? = null,
)
