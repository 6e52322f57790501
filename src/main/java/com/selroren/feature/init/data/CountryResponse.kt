/*
 * Gson maps a country's isocode and name from JSON; missing keys stay null.
 */
package com.selroren.feature.init.data

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("isocode")
    val isocode: String? = null,
    @SerializedName("name")
    val name: String? = null
)
