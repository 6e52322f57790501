/*
 * Gson model of a help item: a code and a title, both nullable.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class HelpItemDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null
)
