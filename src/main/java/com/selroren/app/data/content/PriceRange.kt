/*
 * Holds optional minPrice and maxPrice bounds, each left null when its JSON key is absent.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

data class PriceRange(
    @SerializedName("minPrice") val minPrice: MinPrice? = null,
    @SerializedName("maxPrice") val maxPrice: MaxPrice? = null,
)
