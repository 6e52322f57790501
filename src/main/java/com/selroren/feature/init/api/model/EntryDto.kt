/*
 * Gson model for one key/value pair of strings, either side possibly null.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class EntryDto(

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("value")
    val value: String? = null
)
