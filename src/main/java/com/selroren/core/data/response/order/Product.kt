/*
 * Holds one product from an order response as Gson reads it, with each property bound to the JSON
 * key in its SerializedName annotation. Nested objects such as price, stock, images and categories
 * map onto their own item types, and every value is nullable.
 */
package com.selroren.core.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults. A key sent as explicit null still gives null, even for the
 * list properties.
 */
data class Product(
    @SerializedName("images") val images: List<ImagesItem>? = emptyList(),
    @SerializedName("purchasable") val purchasable: Boolean? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("categoryHierarchy") val categoryHierarchy: String? = null,
    @SerializedName("baseProduct") val baseProduct: String? = null,
    @SerializedName("sizeGuideMedias") val sizeGuideMedias: List<Double>? = emptyList(),
    @SerializedName("styleData") val styleData: List<StyleDataItem>? = emptyList(),
    @SerializedName("url") val url: String? = null,
    @SerializedName("productMixList") val productMixList: List<Double>? = emptyList(),
    @SerializedName("ean") val ean: String? = null,
    @SerializedName("returnable") val returnable: Boolean? = null,
    @SerializedName("collections") val collections: List<Double>? = emptyList(),
    @SerializedName("selrorenBadges") val selrorenBadges: List<DescriptionBadgesItem>? = emptyList(),
    @SerializedName("price") val price: Price? = null,
    @SerializedName("webName") val webName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("categories") val categories: List<CategoriesItem>? = emptyList(),
    @SerializedName("selrorenDescriptionBadges") val selrorenDescriptionBadges: List<DescriptionBadgesItem>? = emptyList(),
    @SerializedName("stock") val stock: Stock? = null,
    @SerializedName("baseOptions") val baseOptions: List<BaseOptionsItem>? = emptyList(),
    @SerializedName("configurable") val configurable: Boolean? = null
)
