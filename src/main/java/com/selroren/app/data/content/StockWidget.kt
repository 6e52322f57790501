/*
 * Holds a product's stock details, which ProductsItem reads from its "stock" JSON object.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

data class StockWidget(
    @SerializedName("isValueRounded")
    val isValueRounded: Boolean? = null,
    @SerializedName("stockLevelStatus")
    val stockLevelStatus: String? = null
)
