/*
 * Wraps the orders array Gson reads; the list itself may be null.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MeLastOrdersResponse(

	@field:SerializedName("orders")
	val orders: ArrayList<OrdersResponseItem>?
)
