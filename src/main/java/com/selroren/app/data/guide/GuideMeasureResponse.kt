/*
 * Gson model of a measurement reply carrying result, type, crossSize and url strings plus a
 * nullable success flag.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data class GuideMeasureResponse(
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("crossSize")
    val crossSize: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
