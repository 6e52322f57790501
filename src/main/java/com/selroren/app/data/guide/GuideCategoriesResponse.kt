/*
 * Gson envelope pairing a ResultItem payload with a type string and a success flag; every field is
 * nullable.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data class GuideCategoriesResponse(
    @SerializedName("result")
    val result: ResultItem? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
