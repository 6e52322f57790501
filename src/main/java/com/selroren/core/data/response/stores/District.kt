/*
 * Gson fills relationCode and a DistrictsItem list, and a missing districts key leaves the list
 * empty.
 */
package com.selroren.core.data.response.stores

import com.google.gson.annotations.SerializedName

data class District(

	@SerializedName("relationCode")
	val relationCode: String? = null,

	@SerializedName("districts")
	val districts: List<DistrictsItem> = emptyList()
)
