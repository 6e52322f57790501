/*
 * Gson model of a country's isocode and name; missing keys stay null.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class StoresCountry(

	@SerializedName("isocode")
	val isocode: String? = null,

	@SerializedName("name")
	val name: String? = null
)
