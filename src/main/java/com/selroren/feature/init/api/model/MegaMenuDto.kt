/*
 * Gson models of the mega menu tree: MegaMenuDto wraps one hierarchy, the hierarchy holds tabs,
 * and each tab carries its own sub-banners and sub-categories.
 */
package com.selroren.feature.init.api.model

import com.google.gson.annotations.SerializedName

/** The mega menu: category tabs under "categoryHierarchy2". */
data class MegaMenuDto(
    @SerializedName("categoryHierarchy2") val categoryHierarchy2: CategoryHierarchyDto? = null
)

/**
 * Holds the tab list; null when the JSON has no "tabs".
 */
data class CategoryHierarchyDto(
    @SerializedName("tabs") val tabs: List<CategoryTabDto>? = null
)

/**
 * One tab; categoryNumericCode is kept apart from id, and SubBannerDto repeats it for each banner.
 */
data class CategoryTabDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("mainUrl") val mainUrl: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("categoryNumericCode") val categoryNumericCode: String? = null,
    @SerializedName("subBanners") val subBanners: List<SubBannerDto>? = null,
    @SerializedName("subCategories") val subCategories: List<SubCategoryDto>? = null
)
