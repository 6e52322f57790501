/*
 * Holds the details of an order that Gson reads from JSON, with @SerializedName binding each key
 * to a nullable field, so callers must handle null for any key the payload omits.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class OrderDetailResponse(

	@field:SerializedName("paymentAddress")
	val paymentAddress: Any? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("returnable")
	val returnable: Boolean? = null,

	@field:SerializedName("totalQuantity")
	val totalQuantity: Int? = null,

	@field:SerializedName("deliveryAddress")
	val deliveryAddress: Any? = null,

	@field:SerializedName("deliveryMode")
	val deliveryMode: Any? = null,

	@field:SerializedName("paymentMode")
	val paymentMode: Any? = null,

	@field:SerializedName("splitDeliveryMessage")
	val splitDeliveryMessage: SplitDeliveryMessage? = null,

	@field:SerializedName("deliveryType")
	val deliveryType: String? = null,

	@field:SerializedName("agreements")
	val agreements: Agreements? = null,

	@field:SerializedName("consignments")
	val consignments: List<ConsignmentsItem>? = emptyList(),

	@field:SerializedName("cancellable")
	val cancellable: Boolean? = null,

	@field:SerializedName("orderDate")
	val orderDate: String? = null,

	@field:SerializedName("totalPrice")
	val totalPrice: Any? = null,

	@field:SerializedName("summary")
	val summary: List<OrderSummaryItem>? = emptyList(),

	@field:SerializedName("ccDeliveryMessage")
	val ccDeliveryMessage: String? = null,

	@field:SerializedName("clickAndCollectOTPCode")
	val clickAndCollectOTPCode: String? = null
)
