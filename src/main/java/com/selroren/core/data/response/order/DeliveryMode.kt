/*
 * Delivery mode of an order as a code and display name, both possibly null.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class DeliveryMode(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null
)
