/*
 * Wraps the "countries" list of CountryDto from the profile models; null when absent.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName
import com.selroren.feature.profile.api.model.CountryDto

data class CountriesDto(
    @SerializedName("countries") val countries: List<CountryDto>? = null
)
