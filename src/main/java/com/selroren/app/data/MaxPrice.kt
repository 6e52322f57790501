/*
 * Pairs a currency ISO code with a value typed Any?; both default to null.
 */
package com.selroren.app.data

import json.JsonField

data class MaxPrice(
    @JsonField("currencyIso")
    val currencyIso: String? = null,
    @JsonField("value")
    val value: Any? = null
)
