/*
 * Holds a new and a previous Price, both nullable, which Gson reads from same-named keys.
 */
package com.selroren.app.data.response.combine

import com.google.gson.annotations.SerializedName
import com.selroren.app.data.content.Price

data class PriceCombineResponse(
	@field:SerializedName("newPrice")
	val newPrice: Price?,

	@field:SerializedName("previousPrice")
	val previousPrice: Price?
)
