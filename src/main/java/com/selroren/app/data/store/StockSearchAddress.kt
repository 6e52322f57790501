/*
 * Holds an address read from JSON by Gson, each property bound to the key named in its
 * SerializedName annotation.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so callers must handle absent keys.
 */
data class StockSearchAddress(
    @SerializedName("country") val country: SearchStoresCountry?   = null,
    @SerializedName("town")    val town: String?                   = null,
    @SerializedName("id")      val id: String?                     = null,
    @SerializedName("region")  val region: StockSearchRegion?      = null,
    @SerializedName("line2")   val line2: String?                  = null,
    @SerializedName("line1")   val line1: String?                  = null,
    @SerializedName("defaultAddress") val defaultAddress: Boolean? = null,
)
