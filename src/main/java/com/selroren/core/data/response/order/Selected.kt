/*
 * Gson-mapped order response model for a selected variant: its code, qualifier list, nested Stock
 * and URL, all nullable; built in Kotlin without arguments, the list starts empty and the rest
 * null.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class Selected(

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("variantOptionQualifiers")
    val variantOptionQualifiers: List<VariantOptionQualifiersItem>? = emptyList(),

    @SerializedName("stock")
    val stock: Stock? = null,

    @SerializedName("url")
    val url: String? = null
)
