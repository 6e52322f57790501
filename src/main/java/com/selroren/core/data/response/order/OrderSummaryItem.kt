/*
 * Gson maps a keyed, preformatted value and two display flags into this class, and any field the
 * JSON omits stays null.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class OrderSummaryItem(

	@SerializedName("formattedValue")
	val formattedValue: String? = null,

	@SerializedName("isDifferentBoldFlag")
	val isDifferentBoldFlag: Boolean? = null,

	@SerializedName("isDifferentColorFlag")
	val isDifferentColorFlag: Boolean? = null,

	@SerializedName("key")
	val key: String? = null
)
