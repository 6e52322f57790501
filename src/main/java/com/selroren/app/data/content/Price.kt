/*
 * Holds one price as parsed from JSON by Gson, with each property tied by @SerializedName to a key
 * of the same name.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. oldPrice nests another Price, and formattedValue is the only property that can be
 * reassigned after parsing.
 */
data class Price(
    @SerializedName("currencyIso") val currencyIso: String? = null,
    @SerializedName("priceType") val priceType: String? = null,
    @SerializedName("formattedValue") var formattedValue: String? = null,
    @SerializedName("value") val value: Double? = null,
    @SerializedName("promotionDescription") val promotionDescription: String? = null,
    @SerializedName("previousPrice") val previousPrice: PreviousPrice? = null,
    @SerializedName("promotionTipMessage") val promotionTipMessage: String? = null,
    @SerializedName("percent") val percent: Double? = null,
    @SerializedName("percentWithString") val percentWithString: String? = null,
    @SerializedName("cartDiscountMessage") val cartDiscountMessage: String? = null,
    @SerializedName("oldPrice") val oldPrice: Price? = null,
    @SerializedName("multiPercentWithString") val multiPercentWithString: String? = null,
)
