/*
 * Holds a store list plus type, success flag and message; stores defaults to empty, never null.
 */
package com.selroren.app.data

import kk.b_2

data class StoreSearchStockResponse(
    @field:b_2("stores")
    val stores: List<SearchStoresStockItem> = emptyList(),

    @field:b_2("type")
    val type: String? = null,

    @field:b_2("isSuccess")
    val isSuccess: Boolean? = null,

    @field:b_2("message")
    val message: String? = null,
)
