/*
 * Wraps the pointOfServices list Gson reads; null when the key is missing.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

data class StoresResponse(

	@field:SerializedName("pointOfServices")
	val pointOfServices: List<PointOfServicesItem>? = null
)
