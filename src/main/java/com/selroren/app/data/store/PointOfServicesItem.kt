/*
 * Holds one store record that Gson fills from JSON by the keys named in @SerializedName, with
 * address and geoPoint read as nested objects.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so readers must handle absent keys.
 */
data class PointOfServicesItem(

	@SerializedName("address")
	val address: Address? = null,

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

	@SerializedName("geoPoint")
	val geoPoint: GeoPoint? = null,

	@SerializedName("phone")
	val phone: String? = null
)
