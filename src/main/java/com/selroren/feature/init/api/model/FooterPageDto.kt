/*
 * Gson model for one footer page: link entries plus a localized title, name and uid, all nullable.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class FooterPageDto(

    @SerializedName("entries")
    val entries: List<LinkEntryDto>? = null,

    @SerializedName("localizedTitle")
    val localizedTitle: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("uid")
    val uid: String? = null
)
