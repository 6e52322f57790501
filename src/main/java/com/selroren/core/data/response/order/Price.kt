/*
 * Holds one price read from JSON through Gson, each field mapped by its serialized name and null
 * when the key is absent.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * Because previousPrice has this same type, one price can nest the one it replaced, and that one
 * can nest another.
 */
data class Price(
    @SerializedName("currencyIso") val currencyIso: String? = null,
    @SerializedName("priceType") val priceType: String? = null,
    @SerializedName("formattedValue") val formattedValue: String? = null,
    @SerializedName("value") val value: Double? = null,
    @SerializedName("previousPrice") val previousPrice: Price? = null,
    @SerializedName("percentWithString") val percentWithString: String? = null
)
