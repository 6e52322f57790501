/*
 * Holds a region read from JSON, identified only by its nullable isocode.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

data class StockSearchRegion(
    @SerializedName("isocode") val isocode: String? = null,
)
