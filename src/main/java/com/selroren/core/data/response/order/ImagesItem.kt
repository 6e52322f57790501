/*
 * Gson model of one image: URL, alt text, format, type and gallery position, each nullable and
 * defaulting to null.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class ImagesItem(

	@field:SerializedName("altText")
	val altText: String? = null,

	@field:SerializedName("format")
	val format: String? = null,

	@field:SerializedName("galleryIndex")
	val galleryIndex: Int? = null,

	@field:SerializedName("imageType")
	val imageType: String? = null,

	@field:SerializedName("url")
	val url: String? = null
)
