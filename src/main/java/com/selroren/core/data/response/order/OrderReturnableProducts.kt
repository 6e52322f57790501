/*
 * Models a server response listing an order's returnable products so that Gson can read it from
 * JSON. The outer type is itself an ArrayList, so a top-level JSON array can be read straight into
 * it, and each element is parsed as an OrderEntry. The nested data class maps one entry's JSON
 * keys onto properties through SerializedName. No method here does any work, so all behaviour
 * comes from the deserializer and from callers.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.ProductDetailsResponse

/**
 * Subclassing ArrayList<OrderEntry> fixes the element type in the generic supertype, which Gson
 * reads at runtime, so callers can pass this class directly instead of building a TypeToken for a
 * list.
 */
class OrderReturnableProducts : ArrayList<OrderEntry>(){
    /**
     * Each SerializedName value must match its JSON key exactly. Properties typed Any take
     * whatever JSON value arrives: with Gson an object becomes a map, a number becomes a Double
     * and text becomes a String, so callers must cast before use. Counts such as quantity and
     * returnableQuantity are plain Ints, while product and totalPrice reuse the types from
     * ProductDetailsResponse.
     */
    data class OrderReturnableProductsItem(
        @SerializedName("arrivalSlots")
        val arrivalSlots: Any,
        @SerializedName("basePrice")
        val basePrice: Any,
        @SerializedName("cancellableQuantity")
        val cancellableQuantity: Int,
        @SerializedName("cancelledItemsPrice")
        val cancelledItemsPrice: Any,
        @SerializedName("configurationInfos")
        val configurationInfos: List<Any>,
        @SerializedName("couponDiscountDescription")
        val couponDiscountDescription: Any,
        @SerializedName("deliveryMode")
        val deliveryMode: Any,
        @SerializedName("deliveryPointOfService")
        val deliveryPointOfService: Any,
        @SerializedName("discountDescriptions")
        val discountDescriptions: Any,
        @SerializedName("enableToReview")
        val enableToReview: Boolean,
        @SerializedName("entryNumber")
        val entryNumber: Int,
        @SerializedName("entryTotalDiscount")
        val entryTotalDiscount: Any,
        @SerializedName("entryTotalEarnings")
        val entryTotalEarnings: Double,
        @SerializedName("isEntryCanBeIncrease")
        val isEntryCanBeIncrease: Any,
        @SerializedName("newPrice")
        val newPrice: Any,
        @SerializedName("percentWithString")
        val percentWithString: Any,
        @SerializedName("previousPrice")
        val previousPrice: Any,
        @SerializedName("product")
        val product: ProductDetailsResponse.Product,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("quantityAllocated")
        val quantityAllocated: Any,
        @SerializedName("quantityCancelled")
        val quantityCancelled: Any,
        @SerializedName("quantityPending")
        val quantityPending: Any,
        @SerializedName("quantityReturned")
        val quantityReturned: Any,
        @SerializedName("quantityShipped")
        val quantityShipped: Int,
        @SerializedName("quantityUnallocated")
        val quantityUnallocated: Any,
        @SerializedName("returnableQuantity")
        val returnableQuantity: Int,
        @SerializedName("returnedItemsPrice")
        val returnedItemsPrice: Any,
        @SerializedName("statusSummaryList")
        val statusSummaryList: List<Any>,
        @SerializedName("totalPrice")
        val totalPrice: ProductDetailsResponse.Price,
        @SerializedName("updateable")
        val updateable: Any,
        @SerializedName("url")
        val url: Any
    )
}
