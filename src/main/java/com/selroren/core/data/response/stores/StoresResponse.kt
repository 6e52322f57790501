/*
 * Gson wrapper for the store list under pointOfServices; null when absent.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class StoresResponse(

	@field:SerializedName("pointOfServices")
	val pointOfServices: List<PointOfServicesItem>? = null
)
