/*
 * Holds an earlier price as a numeric value with its formatted text, currency and price type.
 */
package com.selroren.app.data

import kk.JsonField

/**
 * Unlike MinPrice, value here is typed Double.
 */
data class PreviousPrice(
    @JsonField("currencyIso")
    val currencyIso: String?= null,
    @JsonField("priceType")
    val priceType: String?= null,
    @JsonField("formattedValue")
    val formattedValue: String?= null,
    @JsonField("value")
    val value: Double?= null
)
