/*
 * Holds one entry of an order as Gson reads it from JSON, each field bound to its JSON key by
 * @SerializedName on the backing field.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * Only orderEntry has no default; every other field is nullable and stays null when its key is
 * absent.
 */
data class EntriesItem(

	@field:SerializedName("orderEntry")
	val orderEntry: OrderEntry,

	@field:SerializedName("quantity")
	val quantity: Int? = null,

	@field:SerializedName("statusDisplayName")
	val statusDisplayName: String? = null,

	@field:SerializedName("shippedQuantity")
	val shippedQuantity: Int? = null,

	@field:SerializedName("entryDiscountDescription")
	val entryDiscountDescription: String? = null,

	@field:SerializedName("entryDiscount")
	val entryDiscount: Price? = null,

	@field:SerializedName("totalPriceWithoutDiscount")
	val totalPriceWithoutDiscount: Price? = null,

	@field:SerializedName("entryPriceAfterEntryDiscount")
	val entryPriceAfterEntryDiscount: Price? = null
)
