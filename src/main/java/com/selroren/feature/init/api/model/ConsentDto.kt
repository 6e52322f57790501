/*
 * Holds one consent as Gson reads it; any field missing from the JSON stays null, since each has a
 * null default.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class ConsentDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("exposed") val exposed: Boolean? = null,
    @SerializedName("mandatory") val mandatory: Boolean? = null,
    @SerializedName("version") val version: Int? = null
)
