/*
 * Gson maps a previous price's currency code, price type, display text and numeric value from
 * matching JSON keys; absent keys stay null.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

data class PreviousPrice (
    @SerializedName("currencyIso") val currencyIso : String? = null,
    @SerializedName("priceType") val priceType : String? = null,
    @SerializedName("formattedValue") val formattedValue : String? = null,
    @SerializedName("value") val value : Double? = null

)
