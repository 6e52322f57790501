/*
 * A banner under a category tab, pointing at a category by both categoryId and
 * categoryNumericCode, with an image URL and title.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class SubBannerDto(
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("categoryNumericCode") val categoryNumericCode: String? = null
)
