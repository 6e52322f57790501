/*
 * Carries a nullable stock level status together with whether its value is rounded.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

data class StockWidget(

	@field:SerializedName("isValueRounded")
	val isValueRounded: Boolean? = null,

	@field:SerializedName("stockLevelStatus")
	val stockLevelStatus: String? = null
)
