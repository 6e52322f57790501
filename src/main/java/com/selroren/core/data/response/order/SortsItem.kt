/*
 * Gson-mapped sort option from an order response: a code plus whether it is selected.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class SortsItem(

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("selected")
    val selected: Boolean? = null
)
