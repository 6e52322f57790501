/*
 * Models one product variant read from JSON: its code, its stock (reusing the core product-details
 * Stock type) and its qualifier list.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.ProductDetailsResponse

data class VariantOptionsItem(

	@field:SerializedName("stock")
	val stock: ProductDetailsResponse.Stock? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("variantOptionQualifiers")
	val variantOptionQualifiers: List<VariantOptionQualifiersWidgetItem>? = null
)
