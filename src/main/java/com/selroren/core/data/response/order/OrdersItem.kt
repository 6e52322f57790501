/*
 * Gson model for one order in OrdersListResponse, with its products as ProductListItem entries.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave fields null; amount and quantity stay strings.
 */
data class OrdersItem(

    @field:SerializedName("date")
    val date: String? = null,

    @field:SerializedName("amount")
    val amount: String? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("quantity")
    val quantity: String? = null,

    @field:SerializedName("productList")
    val productList: List<ProductListItem>? = null
)
