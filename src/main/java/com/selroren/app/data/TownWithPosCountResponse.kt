/*
 * Wraps a single Town, which stays null when no value is supplied.
 */
package com.selroren.app.data

import kk.b_2

data class TownWithPosCountResponse(
	@field:b_2("town")
	val town: Town? = null,
)
