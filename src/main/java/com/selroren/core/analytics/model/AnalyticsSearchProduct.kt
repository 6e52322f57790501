package com.selroren.core.analytics.model

/**
 * Represents a product item in search results.
 */
data class AnalyticsSearchProduct(
    val code: String?,
    val baseProduct: String?,
    val name: String?,
    val webName: String?,
    val categoryHierarchy: String?,
    val styleName: String?,
    val variantCode: String?,
    val priceValue: Double?,
    val index: Int = 0
)
