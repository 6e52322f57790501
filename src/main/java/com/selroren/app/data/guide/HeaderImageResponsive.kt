/*
 * Has the same shape as HeaderImage: a single nullable url that Gson reads from the "url" key.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data class HeaderImageResponsive(


    @field:SerializedName("url")
    val url: String? = null
)
