/*
 * Holds a latitude and longitude pair, either of which stays null when its JSON key is absent.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

data class GeoPoint(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
)
