/*
 * Gson-mapped stock information: level status text, an optional numeric level and a flag for
 * whether that value is rounded.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class Stock(

    @SerializedName("isValueRounded")
    val isValueRounded: Boolean? = null,

    @SerializedName("stockLevelStatus")
    val stockLevelStatus: String? = null,

    @SerializedName("stockLevel")
    val stockLevel: Int? = null
)
