/*
 * Gson model of a region; missing isocode or name stays null.
 */
package com.selroren.feature.profile.api.model

import com.google.gson.annotations.SerializedName

data class RegionDto(
    @SerializedName("isocode")
    val isocode: String? = null,
    @SerializedName("name")
    val name: String? = null
)
