package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

/**
 * Towns has no default, so Gson skips the constructor and a missing key leaves it null.
 */
data class Town(
	@field:SerializedName("relationCode")
	val relationCode: String? = null,

	@field:SerializedName("towns")
	val towns: List<TownsItem>
)
