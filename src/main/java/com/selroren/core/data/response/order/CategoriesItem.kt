/*
 * Gson target for one category in an order response; every field is nullable, so keys missing from
 * the JSON simply stay null.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class CategoriesItem(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("categoryImage")
	val categoryImage: CategoryImage? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("description")
	val description: String? = null
)
