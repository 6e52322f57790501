/*
 * Holds an optional image URL from the "url" key, or null when absent.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

data class Icon(
        @SerializedName("url") val url: String? = null
)
