/*
 * A key/value pair of strings; both stay null when missing from JSON.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

data class StatusEntryDto(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null
)
