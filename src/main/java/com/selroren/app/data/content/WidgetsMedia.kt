/*
 * Wraps a single media URL read by Gson from JSON.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

data class WidgetsMedia(

	@field:SerializedName("url")
	val url: String? = null
) {
	/**
	 * Gives the same text a data class would generate.
	 */
	override fun toString(): String {
		return "WidgetsMedia(url=$url)"
	}
}
