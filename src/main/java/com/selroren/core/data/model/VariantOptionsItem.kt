/*
 * Gson-mapped variant option carrying its stock, code and qualifier list; every field is nullable
 * and defaults to null.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

data class VariantOptionsItem(

    @field:SerializedName("stock")
    val stock: ProductDetailsResponse.Stock? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("variantOptionQualifiers")
    val variantOptionQualifiers: List<VariantOptionQualifiersWidgetItem>? = null
)
