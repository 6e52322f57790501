/*
 * Gson wrapper whose only key, town, holds the Town payload, or null when absent.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class TownWithPosCountResponse(
    @SerializedName("town")
    val town: Town? = null
)
