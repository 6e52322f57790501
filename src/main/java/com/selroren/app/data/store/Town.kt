package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so a missing key leaves them null.
 */
data class Town(
	@field:SerializedName("relationCode")
	val relationCode: String? = null,

	@field:SerializedName("towns")
	val towns: List<TownsItem>? = null
)
