/*
 * Pairs a qualifier name with its string value, both mapped by Gson from JSON keys of the same
 * name.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class VariantOptionQualifiersItem(

    @field:SerializedName("qualifier")
    val qualifier: String? = null,

    @field:SerializedName("value")
    val value: String? = null
)
