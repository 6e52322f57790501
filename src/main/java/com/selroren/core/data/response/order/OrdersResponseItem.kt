/*
 * Gson model of an order summary with status, display text, placement, quantity and a nested
 * Total.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * Here totalQuantity is an Int, unlike OrdersItem's string quantity.
 */
data class OrdersResponseItem(

    @field:SerializedName("total")
    val total: Total? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("placed")
    val placed: String? = null,

    @field:SerializedName("totalQuantity")
    val totalQuantity: Int? = null,

    @field:SerializedName("statusDisplay")
    val statusDisplay: String? = null,

    @field:SerializedName("guid")
    val guid: String? = null,

    @field:SerializedName("status")
    val status: String? = null
)
