/*
 * Gson model of one media entry; every property is nullable, so any key missing from the JSON
 * stays null.
 */
package com.selroren.core.data.model.find_my_size

import com.google.gson.annotations.SerializedName

data class FindMySizeMedia(
    @SerializedName("altText") val altText: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int? = null
)
