/*
 * Holds one product's data as an immutable value: identifiers, names, description, URL, pricing,
 * stock, images, variants and style data, with nested Price, PriceRange, StockWidget,
 * VariantOptionsItem and StyleDataItemWidget values. Every property is nullable and defaults to
 * null, so an instance can be built from any subset of fields and readers must handle absence.
 */
package com.selroren.app.data

import kk.b_2

/**
 * Each b_2 string equals its property name except stockWidget, which is tagged "stock". Equality
 * and copy cover all nineteen properties.
 */
data class ProductsItem(

    @field:b_2("code")
    val code: String? = null,

    @field:b_2("categoryHierarchy")
    val categoryHierarchy: String? = null,

    @field:b_2("baseProduct")
    val baseProduct: String? = null,

    @field:b_2("styleData")
    val styleData: List<StyleDataItemWidget>? = null,

    @field:b_2("description")
    val description: String? = null,

    @field:b_2("url")
    val url: String? = null,

    @field:b_2("ean")
    val ean: String? = null,

    @field:b_2("selrorenBadges")
    val selrorenBadges: List<Any?>? = null,

    @field:b_2("variantOptions")
    val variantOptions: List<VariantOptionsItem>? = null,

    @field:b_2("price")
    val price: Price? = null,

    @field:b_2("averageRating")
    val averageRating: Any? = null,

    @field:b_2("webName")
    val webName: String? = null,

    @field:b_2("name")
    val name: String? = null,

    @field:b_2("categories")
    val categories: List<Any?>? = null,

    @field:b_2("allListImages")
    val allListImages: List<String?>? = null,

    @field:b_2("stock")
    val stockWidget: StockWidget? = null,

    @field:b_2("priceRange")
    val priceRange: PriceRange? = null,

    @field:b_2("configurable")
    val configurable: Boolean? = null,

    @field:b_2("opportunityText")
    val opportunityText: String? = null
)
