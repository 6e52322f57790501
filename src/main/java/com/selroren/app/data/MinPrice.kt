/*
 * Pairs a currency code with a value typed Any?, so reading it needs a type check.
 */
package com.selroren.app.data

import kk.JsonField

data class MinPrice(
    @JsonField("currencyIso")
    val currencyIso: String?= null,
    @JsonField("value")
    val value: Any? = null
)
