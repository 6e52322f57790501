/*
 * Holds one line of an order as Gson reads it from a JSON response: its quantities, its prices,
 * its delivery mode and an optional pickup store, each nested as its own type.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.StoreResponse

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null
 * instead of failing. Because every parameter has a default, Kotlin also gives the class a
 * no-argument constructor.
 */
data class OrderEntry(
	@SerializedName("updateable")
	val updateable: Boolean? = null,

	@SerializedName("product")
	val product: Product? = null,

	@SerializedName("quantity")
	val quantity: Int? = null,

	@SerializedName("quantityShipped")
	val quantityShipped: Int? = null,

	@SerializedName("returnableQuantity")
	val returnableQuantity: Int? = null,

	@SerializedName("cancellableQuantity")
	val cancellableQuantity: Int? = null,

	@SerializedName("deliveryMode")
	val deliveryMode: DeliveryMode? = null,

	@SerializedName("totalPrice")
	val totalPrice: TotalPrice? = null,

	@SerializedName("statusSummaryList")
	val statusSummaryList: List<Double>? = null,

	@SerializedName("configurationInfos")
	val configurationInfos: List<Double>? = null,

	@SerializedName("entryNumber")
	val entryNumber: Int? = null,

	@SerializedName("basePrice")
	val basePrice: BasePrice? = null,

	@SerializedName("newPrice")
	val newPrice: Price? = null,

	@SerializedName("previousPrice")
	val previousPrice: Price? = null,

	@SerializedName("percentWithString")
	val percentWithString: String? = null,

	@SerializedName("entryTotalDiscount")
	val entryTotalDiscount: Price? = null,

	@SerializedName("deliveryPointOfService")
	val deliveryPointOfService: StoreResponse.Store? = null
)
