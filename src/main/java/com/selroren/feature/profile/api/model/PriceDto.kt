/*
 * Holds a price as a raw Double, as preformatted text and as a currency code, each nullable.
 */
package com.selroren.feature.profile.api.model

import com.google.gson.annotations.SerializedName

data class PriceDto(
    @SerializedName("value") val value: Double? = null,
    @SerializedName("formattedValue") val formattedValue: String? = null,
    @SerializedName("currencyIso") val currencyIso: String? = null,
)
