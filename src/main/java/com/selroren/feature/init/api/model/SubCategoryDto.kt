/*
 * Gson maps one category record from JSON, including its nested SubBannerDto list; every field and
 * every list item may be null.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class SubCategoryDto(
    @SerializedName("categories")
    val categories: List<SubBannerDto?>? = null,
    @SerializedName("categoryNumericCode")
    val categoryNumericCode: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("mainUrl")
    val mainUrl: String? = null,
    @SerializedName("title")
    val title: String? = null
)
