/*
 * Top-level widgets reply read from JSON: a carousel component plus a success flag, each null when
 * missing.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName

data class WidgetsResponse(

	@field:SerializedName("carouselComponent")
	val carouselComponent: CarouselComponent? = null,

	@field:SerializedName("success")
	val success: Boolean? = null
)
