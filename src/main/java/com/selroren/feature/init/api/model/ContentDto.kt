/*
 * Gson model pairing a uid with its content text; both may be null.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class ContentDto(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("content") val content: String? = null
)
