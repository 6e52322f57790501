/*
 * Holds a stock search reply from JSON: matching stores plus type, success flag and message.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

data class StoreSearchStockResponse(
    @SerializedName("stores")    val stores: List<SearchStoresStockItem> = emptyList(),
    @SerializedName("type")      val type: String?                       = null,
    @SerializedName("isSuccess") val isSuccess: Boolean?                 = null,
    @SerializedName("message")   val message: String?                    = null,
)
