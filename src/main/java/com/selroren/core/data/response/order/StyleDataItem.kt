/*
 * Gson-mapped style option of a product, giving its code, product code, image and page URLs, an
 * in-stock flag and a selected flag.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class StyleDataItem(

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("productCode")
    val productCode: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("isInStock")
    val isInStock: Boolean? = null,

    @SerializedName("selected")
    val selected: Boolean? = null,

    @SerializedName("url")
    val url: String? = null
)
