/*
 * Gson-mapped response holding a single optional town; absent JSON leaves it null.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

data class TownWithPosCountResponse(

	@field:SerializedName("town")
	val town: Town? = null
)
