/*
 * Carries one country isocode, read by Gson from the key of that name.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

data class SearchStoresCountry(

	@SerializedName("isocode")
	val isocode: String? = null
)
