/*
 * Gson model for an icon, holding only an optional URL string.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class IconsItem(

	@field:SerializedName("url")
	val url: String? = null
)
