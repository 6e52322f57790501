/*
 * Gson maps one store record from JSON, matching each key by SerializedName to a nullable field,
 * so a missing key leaves that property null.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

/**
 * Address and GeoPoint are nested objects, and storeImages holds a list of strings kept separate
 * from the single imageUrl string.
 */
data class PointOfServicesItem(

	@field:SerializedName("address")
	val address: Address? = null,

	@field:SerializedName("storeImages")
	val storeImages: List<String>? = null,

	@field:SerializedName("storeAddress")
	val storeAddress: String? = null,

	@field:SerializedName("displayName")
	val displayName: String? = null,

	@field:SerializedName("imageUrl")
	val imageUrl: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("geoPoint")
	val geoPoint: GeoPoint? = null,

	@field:SerializedName("phone")
	val phone: String? = null
)
