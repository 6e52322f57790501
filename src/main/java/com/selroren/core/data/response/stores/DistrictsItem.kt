/*
 * Gson maps a district entry's code and name keys, leaving either null when absent.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class DistrictsItem(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null
)
