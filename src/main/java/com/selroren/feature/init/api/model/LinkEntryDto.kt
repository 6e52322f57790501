/*
 * A named URL; NavigationNodeDto holds a list of these as its entries.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class LinkEntryDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null
)
