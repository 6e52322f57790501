package com.selroren.app.data

import kk.b_2

/**
 * towns has no default and cannot be null, unlike relationCode.
 */
data class Town(

	@field:b_2("relationCode")
	val relationCode: String? = null,

	@field:b_2("towns")
	val towns: List<TownsItem>,
)
