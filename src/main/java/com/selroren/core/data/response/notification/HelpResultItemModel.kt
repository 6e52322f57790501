/*
 * Gson-mapped single help entry with a title, description text and an importance flag.
 */
package com.selroren.core.data.response.notification

import com.google.gson.annotations.SerializedName

data class HelpResultItemModel(
	@SerializedName("important")
	val important: Boolean,
	@SerializedName("description")
	val description: String,
	@SerializedName("title")
	val title: String
)
