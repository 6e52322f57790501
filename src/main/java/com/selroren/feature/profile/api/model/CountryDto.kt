/*
 * Pairs a country's ISO code with its display name; either may be null.
 */
package com.selroren.feature.profile.api.model

import com.google.gson.annotations.SerializedName

data class CountryDto(
    @SerializedName("isocode") val isocode: String? = null,
    @SerializedName("name") val name: String? = null
)
