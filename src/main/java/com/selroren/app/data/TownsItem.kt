/*
 * One town entry with code, name and an integer posCount, all nullable.
 */
package com.selroren.app.data

import kk.b_2

data class TownsItem(

	@field:b_2("code")
	val code: String? = null,

	@field:b_2("name")
	val name: String? = null,

	@field:b_2("posCount")
	val posCount: Int? = null,
)
