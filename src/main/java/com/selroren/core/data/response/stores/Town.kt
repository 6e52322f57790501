package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so towns can still be null despite its type when the key is
 * missing.
 */
data class Town(
    @SerializedName("relationCode")
    val relationCode: String? = null,
    @SerializedName("towns")
    val towns: List<TownsItem>
)
