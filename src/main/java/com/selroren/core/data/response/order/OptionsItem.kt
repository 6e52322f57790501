/*
 * Holds one option entry that Gson reads from JSON: its code, URL, stock and qualifier list, each
 * left null when its key is absent.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

data class OptionsItem(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("variantOptionQualifiers")
	val variantOptionQualifiers: List<VariantOptionQualifiersItem>? = null,

	@field:SerializedName("stock")
	val stock: Stock? = null,

	@field:SerializedName("url")
	val url: String? = null
)
