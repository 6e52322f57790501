/*
 * Gson model holding one optional image URL from JSON.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data class CategoryImage(
    @SerializedName("url")
    val url: String? = null
)
