/*
 * Gson model for the footer's help block: a title, uid and help items, each nullable.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class HelpComponentDto(

    @SerializedName("items")
    val items: List<HelpItemDto>? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("uid")
    val uid: String? = null
)
