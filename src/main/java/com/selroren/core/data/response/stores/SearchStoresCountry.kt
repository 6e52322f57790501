/*
 * Gson-mapped country holding only an isocode string, null when the key is absent.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class SearchStoresCountry(

	@field:SerializedName("isocode")
	val isocode: String? = null
)
