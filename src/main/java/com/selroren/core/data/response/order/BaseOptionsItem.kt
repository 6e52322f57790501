/*
 * Gson model that groups a variant type with its option items and a selected value, all nullable
 * and defaulting to null.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class BaseOptionsItem(
    @field:SerializedName("variantType")
    val variantType: String? = null,

    @field:SerializedName("options")
    val options: List<OptionsItem>? = null,

    @field:SerializedName("selected")
    val selected: Selected? = null
)
