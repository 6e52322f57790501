/*
 * Gson model of a product; absent JSON fields stay null.
 */
package com.selroren.feature.profile.api.model

import com.google.gson.annotations.SerializedName

data class ProductDto(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null
)
