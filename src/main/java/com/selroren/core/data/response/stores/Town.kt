package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so a missing key leaves them null.
 */
data class Town(
    @SerializedName("relationCode")
    val relationCode: String? = null,
    @SerializedName("towns")
    val towns: List<TownsItem>? = null
)
