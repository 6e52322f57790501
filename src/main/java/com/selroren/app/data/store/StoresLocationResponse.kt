/*
 * Holds one store location as Gson reads it from JSON, with each property bound to the key named
 * in its SerializedName annotation. Every property is nullable and defaults to null, so a key that
 * is missing from the JSON, or set to null, leaves that property null instead of failing the
 * parse.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call. Properties typed Any? receive whatever generic structure Gson builds for that
 * JSON value, such as a map, list, string or number.
 */
data class StoresLocationResponse(

	@field:SerializedName("address")
	val address: Address? = null,

	@field:SerializedName("manager")
	val manager: String? = null,

	@field:SerializedName("displayName")
	val displayName: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("formattedDistance")
	val formattedDistance: String? = null,

	@field:SerializedName("distanceKm")
	val distanceKm: String? = null,

	@field:SerializedName("warehouseCodes")
	val warehouseCodes: String? = null,

	@field:SerializedName("geoPoint")
	val geoPoint: GeoPoint? = null,

	@field:SerializedName("pickUpInStoreInstructions")
	val pickUpInStoreInstructions: Any? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("mapIcon")
	val mapIcon: String? = null,

	@field:SerializedName("features")
	val features: Any? = null,

	@field:SerializedName("someDayDeliveryTime")
	val someDayDeliveryTime: String? = null,

	@field:SerializedName("storeImages")
	val storeImages: List<String>? = null,

	@field:SerializedName("phone")
	val phone: String? = null,

	@field:SerializedName("storeAddress")
	val storeAddress: String? = null,

	@field:SerializedName("imageUrl")
	val imageUrl: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("productInStoreHours")
	val productInStoreHours: String? = null,

	@field:SerializedName("openingHours")
	val openingHours: String? = null,

	@field:SerializedName("availabilityStatus")
	val availabilityStatus: Any? = null,

	@field:SerializedName("storeContent")
	val storeContent: Any? = null
)
