/*
 * Holds a city's name, isocode and posCount as Gson reads them from JSON.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class CityWithPosCountResponse (
    @SerializedName("posCount") val posCount: Int,
    @SerializedName("isocode") val isocode: String,
    @SerializedName("name") val name: String,
        )
