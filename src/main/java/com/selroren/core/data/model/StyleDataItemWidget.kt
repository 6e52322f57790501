/*
 * Describes one style option read from JSON: code, name, media, rgb string, icon, link and
 * selection flag.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * imageUrl has no SerializedName, so Gson matches it by its field name; each property stays null
 * when absent.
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
