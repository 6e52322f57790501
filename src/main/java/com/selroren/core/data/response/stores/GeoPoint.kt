/*
 * Gson-mapped latitude and longitude as nullable Doubles, so callers check both before use.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class GeoPoint(

	@field:SerializedName("latitude")
	val latitude: Double? = null,

	@field:SerializedName("longitude")
	val longitude: Double? = null
)
