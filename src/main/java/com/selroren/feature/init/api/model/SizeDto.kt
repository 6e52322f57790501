/*
 * Gson model of a size: a code and a name, both nullable.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class SizeDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null
)
