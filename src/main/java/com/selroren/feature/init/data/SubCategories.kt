package com.selroren.feature.init.data

import java.util.ArrayList

/**
 * categories is read-only SubBanners, but banners is a mutable ArrayList of combine widget components.
 */
data class SubCategories(
    val title: String? = null,
    val id: String? = null,
    val mainUrl: String? = null,
    val categories: List<SubBanners>? = null,
    val categoryNumericCode: String? = null,
    val banners: ArrayList<com.selroren.core.data.model.CombineWidgetComponent>? = null
)
