/*
 * Gson model for one guide category entry; each field maps the JSON key of the same name and stays
 * null when that key is absent.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data class CategoryListItem(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("categoryImage")
    val categoryImage: CategoryImage? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("guideInactiveText")
    val guideInactiveText: String? = null
)
