/*
 * Gson model of a delivery mode with a code, name and description, all nullable.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class DeliveryModeDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null
)
