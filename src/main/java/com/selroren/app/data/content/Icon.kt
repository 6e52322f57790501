/*
 * Wraps one optional icon URL read by Gson from the "url" key.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

data class Icon(
    @SerializedName("url")
    val url: String? = null,
)
