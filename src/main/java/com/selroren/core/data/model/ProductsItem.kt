/*
 * Holds one product as Gson reads it from JSON, with each property bound to its JSON key by
 * @SerializedName. Every property is nullable and defaults to null, so a key missing from the
 * response leaves that property null. Nested parts reuse the StyleDataItemWidget,
 * ProductDetailsResponse badge and variant, Price, PriceRange, StockWidget and ImageResponse
 * types.
 */
package com.selroren.core.data.model

import com.google.gson.annotations.SerializedName

data class ProductsItem(

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("categoryHierarchy")
	val categoryHierarchy: String? = null,

	@SerializedName("baseProduct")
	var baseProduct: String? = null,

	@SerializedName("overSizedText")
	val overSizedText: String? = null,

	@SerializedName("styleData")
	val styleData: List<StyleDataItemWidget>? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("url")
	val url: String? = null,


	@SerializedName("ean")
	val ean: String? = null,

	@SerializedName("selrorenBadges")
	val selrorenBadges: ArrayList<ProductDetailsResponse.ProductBadge>? = null,

	@SerializedName("variantOptions")
	val variantOptions: List<ProductDetailsResponse.VariantOption>? = null,

	@SerializedName("price")
	val price: Price? = null,

    @SerializedName("averageRating")
    val averageRating: Any? = null,

    @SerializedName("webName")
    val webName: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("categories")
    val categories: List<Any>? = null,

    @SerializedName("allListImages")
    val allListImages: List<String>? = null,

    @SerializedName("images")
    val images: List<ImageResponse>? = null,

	@SerializedName("stock")
	val stockWidget: StockWidget?= null,

	@SerializedName("priceRange")
	val priceRange: PriceRange? = null,

	@SerializedName("configurable")
	val configurable: Boolean? = null,


	@SerializedName("opportunityText")
	val opportunityText: String? = null,

	var collectionId: String?=null
)
