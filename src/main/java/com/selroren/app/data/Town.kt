package com.selroren.app.data

import kk.b_2

/**
 * towns defaults to null, like relationCode.
 */
data class Town(

	@field:b_2("relationCode")
	val relationCode: String? = null,

	@field:b_2("towns")
	val towns: List<TownsItem>? = null,
)
