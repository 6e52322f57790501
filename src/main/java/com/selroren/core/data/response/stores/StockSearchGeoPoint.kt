/*
 * Latitude and longitude of a store, as nullable doubles parsed by Gson.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class StockSearchGeoPoint(

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null
)
