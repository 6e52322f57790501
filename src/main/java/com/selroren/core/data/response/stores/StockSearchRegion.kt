/*
 * Wraps a region's isocode string, left null when the key is absent.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class StockSearchRegion(

    @SerializedName("isocode")
    val isocode: String? = null
)
