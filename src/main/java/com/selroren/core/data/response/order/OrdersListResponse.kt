/*
 * Gson model for one page of orders, with paging and sort data.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * Absent lists stay empty; explicit JSON null gives null.
 */
data class OrdersListResponse(
    @field:SerializedName("pagination")
    val pagination: Pagination? = null,

    @field:SerializedName("orders")
    val orders: List<OrdersItem>? = emptyList(),

    @field:SerializedName("sorts")
    val sorts: List<SortsItem>? = emptyList()
)
