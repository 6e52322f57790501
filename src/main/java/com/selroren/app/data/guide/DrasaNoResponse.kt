/*
 * Gson maps a JSON object onto these three fields, and any key the JSON lacks leaves its field
 * null.
 */
package com.selroren.app.data.guide

import com.google.gson.annotations.SerializedName

data class DrasaNoResponse(


    @field:SerializedName("result")
    val result: Result? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("isSuccess")
    val isSuccess: Boolean? = null
)
