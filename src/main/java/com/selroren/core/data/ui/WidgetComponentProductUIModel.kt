/*
 * Holds one product's display data for a widget item, with prices kept as strings and an optional
 * numeric price and currency code beside them.
 */
package com.selroren.core.data.ui

data class WidgetComponentProductUIModel(
    val imageUrl: String,
    val productCode: String,
    val baseProductCode: String? = null,
    val badgeUrl: String? = null,
    val productName: String,
    val price: String,
    val discountPrice: String?=null,
    val opportunityText: String? = null,
    var isFavorite: Boolean = false,
    val colors: List<String>? = null,
    val categoryHierarchy: String? = null,
    val productPriceValue: Double? = null,
    val currencyCode: String? = null
)
