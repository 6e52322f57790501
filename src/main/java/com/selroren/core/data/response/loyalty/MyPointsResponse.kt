/*
 * Models a loyalty points reply that Gson builds from JSON: an outer object holding a conditions
 * text and an optional list of point entries.
 */
package com.selroren.core.data.response.loyalty

import com.google.gson.annotations.SerializedName

/**
 * These properties carry no SerializedName, so Gson matches JSON keys by the property names
 * themselves.
 */
data class MyPointsResponse(
	val crmPointUseConditions: String? = null,
	val pointList: ArrayList<MyPointsResponseItem>? = null
) {
	/**
	 * Each field maps one JSON key. Fields typed Any? take whatever JSON value arrives, so callers
	 * must check the runtime type before use.
	 */
	data class MyPointsResponseItem(

		@field:SerializedName("channelCode")
		val channelCode: Any?,

		@field:SerializedName("channelName")
		val channelName: Any?,

		@field:SerializedName("customerName")
		val customerName: Any?,

		@field:SerializedName("invoiceNumber")
		val invoiceNumber: Any?,

		@field:SerializedName("orderNumber")
		val orderNumber: Any?,

		@field:SerializedName("phone")
		val phone: Any?,

		@field:SerializedName("pointAmount")
		val pointAmount: Int?,

		@field:SerializedName("pointTypeCode")
		val pointTypeCode: Int?,

		@field:SerializedName("pointTypeName")
		val pointTypeName: String?,

		@field:SerializedName("transactionTypeCode")
		val transactionTypeCode: Any?,

		@field:SerializedName("transactionTypeName")
		val transactionTypeName: Any?,

		@field:SerializedName("useablePointAmount")
		val useablePointAmount: Int?,

		@field:SerializedName("validEndDate")
		val validEndDate: Any?,

		@field:SerializedName("validStartDate")
		val validStartDate: Any?
	)
}
