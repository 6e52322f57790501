/*
 * Pairs a nullable qualifier with its nullable value, both read from JSON.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

data class VariantOptionQualifiersWidgetItem(

	@field:SerializedName("qualifier")
	val qualifier: String? = null,

	@field:SerializedName("value")
	val value: String? = null
)
