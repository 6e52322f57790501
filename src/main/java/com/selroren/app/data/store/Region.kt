/*
 * Holds one region read by Gson from JSON by the keys named in @SerializedName.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

/**
 * towns and isocodeShort are typed Any?, so their runtime type depends on the JSON value received.
 */
data class Region(

	@SerializedName("isocode")
	val isocode: String? = null,

	@SerializedName("countryIso")
	val countryIso: String? = null,

	@SerializedName("towns")
	val towns: Any? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("isocodeShort")
	val isocodeShort: Any? = null
)
