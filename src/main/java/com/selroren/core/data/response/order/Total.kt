/*
 * Holds a money amount for an order, with each field mapped by Gson to the JSON key of the same
 * name.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so missing keys leave it null.
 */
data class Total(

    @field:SerializedName("currencyIso")
    val currencyIso: String? = null,

    @field:SerializedName("priceType")
    val priceType: String? = null,

    @field:SerializedName("formattedValue")
    val formattedValue: String? = null,

    @field:SerializedName("value")
    val value: Double? = null
)
