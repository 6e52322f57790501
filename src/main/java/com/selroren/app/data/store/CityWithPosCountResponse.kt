/*
 * Carries one city's name, isocode and posCount as parsed by Gson.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

data class CityWithPosCountResponse(
    @SerializedName("posCount") val posCount: Int,
    @SerializedName("isocode") val isocode: String,
    @SerializedName("name") val name: String
)
