/*
 * Gson model that holds one image URL, which stays null when the JSON has no "url" key.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data class HeaderImage(


    @field:SerializedName("url")
    val url: String? = null
)
