/*
 * Gson model of an info block with title, description, call-center flag and cargo refund code,
 * each null when absent.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class Info(

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("isCallCenterActive")
	val isCallCenterActive: Boolean? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("cargoRefundCode")
	val cargoRefundCode: String? = null
)
