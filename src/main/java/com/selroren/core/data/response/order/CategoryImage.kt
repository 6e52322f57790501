/*
 * Holds the single image url nested under a category's categoryImage key.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class CategoryImage(

	@field:SerializedName("url")
	val url: String? = null
)
