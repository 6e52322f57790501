package com.selroren.core.analytics.model

/** Ítem de una lista de productos. */
data class AnalyticsListProduct(
    val productCode: String?,
    val baseProductCode: String?,
    val nameText: String?,
    val colorText: String?,
    val sizeText: String?,
    val variantCode: String?,
    val categoryHierarchy: String?,
    val currencyCode: String?,
    val priceValue: Double,
    val ean: String?,
    val stockStatus: Boolean,
    val extraText: String?,
    val index: Int = 0
)
