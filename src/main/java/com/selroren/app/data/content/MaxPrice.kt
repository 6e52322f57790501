/*
 * Upper price bound with a currency code; value is Any, so callers must check its type.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

data class MaxPrice(
    @SerializedName("currencyIso")
    val currencyIso: String? = null,
    @SerializedName("value")
    val value: Any? = null,
)
