/*
 * Gson-mapped top-level help screen payload: a type string, a success flag and the list of help
 * sections.
 */
package com.selroren.core.data.response.notification

import com.google.gson.annotations.SerializedName

data class HelpScreenContentData(

	@SerializedName("result")
	val result: List<HelpResultItem>,

	@SerializedName("type")
	val type: String,

	@SerializedName("isSuccess")
	val isSuccess: Boolean
)
