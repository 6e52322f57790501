/*
 * Gson-mapped town entry; every field defaults to null when missing from the JSON.
 */
package com.selroren.app.data.store

import com.google.gson.annotations.SerializedName

data class TownsItem(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("posCount")
	val posCount: Int? = null
)
