/*
 * Holds one optional URL, which Gson reads from the JSON field "url".
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data  class Tutorial(
    @field:SerializedName("url")
    val url:String? = null
)
