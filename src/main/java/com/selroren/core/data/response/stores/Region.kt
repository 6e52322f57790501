/*
 * Gson-mapped region record whose isocode, countryIso and name are nullable strings.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

/**
 * towns and isocodeShort are typed Any, so Gson fills them with whatever JSON shape arrives.
 */
data class Region(

	@field:SerializedName("isocode")
	val isocode: String? = null,

	@field:SerializedName("countryIso")
	val countryIso: String? = null,

	@field:SerializedName("towns")
	val towns: Any? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("isocodeShort")
	val isocodeShort: Any? = null
)
