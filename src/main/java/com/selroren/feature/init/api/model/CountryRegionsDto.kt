/*
 * Wraps the "regions" list of RegionDto, reused from the profile models; null when absent.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName
import com.selroren.feature.profile.api.model.RegionDto

data class CountryRegionsDto(
    @SerializedName("regions") val regions: List<RegionDto>? = null
)
