/*
 * Gson model of an item with an id and a description, both nullable.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class CrmItemDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("description") val description: String? = null
)
