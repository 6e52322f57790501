/*
 * Holds one store from a stock search result as Gson parses it, pairing store details with
 * availabilityStatus and formattedDistance, both kept as plain strings.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

/**
 * Address and coordinates use StockSearchAddress and StockSearchGeoPoint, not the types used by
 * PointOfServicesItem; every field defaults to null.
 */
data class SearchStoresStockItem(

	@SerializedName("address")
	val address: StockSearchAddress? = null,

	@SerializedName("storeImages")
	val storeImages: List<String>? = null,

	@SerializedName("storeAddress")
	val storeAddress: String? = null,

	@SerializedName("displayName")
	val displayName: String? = null,

	@SerializedName("imageUrl")
	val imageUrl: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("availabilityStatus")
	val availabilityStatus: String? = null,

	@SerializedName("formattedDistance")
	val formattedDistance: String? = null,

	@SerializedName("geoPoint")
	val geoPoint: StockSearchGeoPoint? = null
)
