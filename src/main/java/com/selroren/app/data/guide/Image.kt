/*
 * Gson model for a nested image object whose only field is a nullable url.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data class Image(


    @field:SerializedName("url")
    val url: String? = null
)
