/*
 * Holds a latitude and longitude pair from JSON; either may be null.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

data class StockSearchGeoPoint(
    @SerializedName("latitude")  val latitude: Double?  = null,
    @SerializedName("longitude") val longitude: Double? = null,
)
