/*
 * Holds one category tab: id, title, type, code and optional sub-banners, subcategories and banner
 * widgets, each defaulting to null.
 */
package com.selroren.feature.init.data

data class CategoryTabs(
    val id: String? = null,
    val mainUrl: String? = null,
    val subBanners: List<SubBanners>? = null,
    val subCategories: List<SubCategories>? = null,
    val title: String? = null,
    val type: String? = null,
    val categoryNumericCode: String? = null,
    val banners: ArrayList<com.selroren.core.data.model.CombineWidgetComponent>? = null
)
