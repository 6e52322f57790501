/*
 * Gson model pairing a result code with its display label, both nullable.
 */
package com.selroren.core.data.model.find_my_size

import com.google.gson.annotations.SerializedName

data class FindMySizeResultResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("label") val label: String? = null
)
