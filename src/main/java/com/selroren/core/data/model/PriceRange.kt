/*
 * Pairs optional minimum and maximum prices that Gson reads from JSON.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

data class PriceRange (

    @SerializedName("minPrice") val minPrice : MinPrice? = null,
    @SerializedName("maxPrice") val maxPrice : MaxPrice? = null
)
