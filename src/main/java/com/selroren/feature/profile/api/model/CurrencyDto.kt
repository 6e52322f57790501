/*
 * Describes a currency by ISO code, name and symbol; active is a nullable Boolean, so a missing
 * flag reads as null, not false.
 */
package com.selroren.feature.profile.api.model

import com.google.gson.annotations.SerializedName

data class CurrencyDto(
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("isocode") val isocode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("symbol") val symbol: String? = null
)
