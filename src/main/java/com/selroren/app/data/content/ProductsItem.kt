/*
 * Describes one product as parsed by Gson from JSON, with each property bound to its JSON key
 * through its backing field. Every property is nullable and defaults to null, so a missing key
 * leaves that value null, and nested objects such as price, stock, style data, badges and images
 * are parsed into their own types.
 */
package com.selroren.app.data.content

import com.google.gson.annotations.SerializedName
import com.selroren.core.data.model.ImageResponse
import com.selroren.core.data.model.ProductDetailsResponse

/**
 * Only one key differs from its property name: JSON "stock" fills stockWidget. baseProduct and
 * collectionId are var, so callers can set them after parsing, and collectionId has no annotation,
 * so Gson matches it by its field name.
 */
data class ProductsItem(

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("categoryHierarchy")
	val categoryHierarchy: String? = null,

	@field:SerializedName("baseProduct")
	var baseProduct: String? = null,

	@field:SerializedName("overSizedText")
	val overSizedText: String? = null,

	@field:SerializedName("styleData")
	val styleData: List<StyleDataItemWidget?>? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("ean")
	val ean: String? = null,

	@field:SerializedName("selrorenBadges")
	val selrorenBadges: ArrayList<ProductDetailsResponse.ProductBadge?>? = null,

	@field:SerializedName("variantOptions")
	val variantOptions: List<ProductDetailsResponse.VariantOption?>? = null,

	@field:SerializedName("price")
	val price: Price? = null,

	@field:SerializedName("averageRating")
	val averageRating: Any? = null,

	@field:SerializedName("webName")
	val webName: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("categories")
	val categories: List<Any?>? = null,

	@field:SerializedName("allListImages")
	val allListImages: List<String?>? = null,

	@field:SerializedName("images")
	val images: List<ImageResponse?>? = null,

	@field:SerializedName("stock")
	val stockWidget: StockWidget? = null,

	@field:SerializedName("priceRange")
	val priceRange: PriceRange? = null,

	@field:SerializedName("configurable")
	val configurable: Boolean? = null,

	@field:SerializedName("opportunityText")
	val opportunityText: String? = null,

	var collectionId : String?=null
)
