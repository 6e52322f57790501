/*
 * One town entry parsed by Gson, where every field is nullable and stays null when its key is
 * absent.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class TownsItem(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("posCount")
    val posCount: Int? = null
)
