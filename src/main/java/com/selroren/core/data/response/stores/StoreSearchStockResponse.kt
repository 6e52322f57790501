/*
 * Top-level result of a store stock search parsed by Gson; stores falls back to an empty list when
 * the key is missing.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class StoreSearchStockResponse(

    @SerializedName("stores")
    val stores: List<SearchStoresStockItem> = emptyList(),

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("isSuccess")
    val isSuccess: Boolean? = null,

    @SerializedName("message")
    val message: String? = null
)
