/*
 * Holds an order's total price with the same four Gson-mapped fields as Total, kept as a separate
 * type.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * value carries the number and formattedValue the display text; nothing here keeps the two
 * consistent.
 */
data class TotalPrice(

    @field:SerializedName("currencyIso")
    val currencyIso: String? = null,

    @field:SerializedName("priceType")
    val priceType: String? = null,

    @field:SerializedName("formattedValue")
    val formattedValue: String? = null,

    @field:SerializedName("value")
    val value: Double? = null
)
