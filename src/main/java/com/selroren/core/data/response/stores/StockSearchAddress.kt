/*
 * Holds the address of a store search result, read by Gson from the JSON keys named in each
 * annotation; every field is nullable and defaults to null.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class StockSearchAddress(

    @SerializedName("country")
    val country: SearchStoresCountry? = null,

    @SerializedName("town")
    val town: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("region")
    val region: StockSearchRegion? = null,

    @SerializedName("line2")
    val line2: String? = null,

    @SerializedName("line1")
    val line1: String? = null,

    @SerializedName("defaultAddress")
    val defaultAddress: Boolean? = null
)
