/*
 * Describes one style option that Gson fills from JSON: code, name, colour, selection flag, link,
 * media and icon.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

/**
 * imageUrl has no SerializedName, so Gson matches it by its own field name.
 */
data class StyleDataItemWidget(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("media")
	val media: WidgetsMedia? = null,

	@field:SerializedName("rgb")
	val rgb: String? = null,

	@field:SerializedName("selected")
	val selected: Boolean? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("icon")
	val icon: Icon? = null,
	val imageUrl: String? = null

)
