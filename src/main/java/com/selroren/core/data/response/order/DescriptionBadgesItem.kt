/*
 * Gson model for a description badge; the icons property is read from the singular JSON key icon,
 * not icons.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class DescriptionBadgesItem(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("enabled")
	val enabled: Boolean? = null,

	@field:SerializedName("icon")
	val icons: IconsItem? = null,

	@field:SerializedName("orderNumber")
	val orderNumber: Int? = null
)
