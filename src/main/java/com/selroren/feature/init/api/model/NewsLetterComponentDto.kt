/*
 * Gson model of a newsletter component identified by uid, with a title.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class NewsLetterComponentDto(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("title") val title: String? = null
)
