/*
 * Holds one product shown in a widget: optional display strings, a required color list, a numeric
 * price with currency beside the text prices, and a mutable favorite flag.
 */
package com.selroren.core.data.ui_model

data class WidgetProductsUIModel (
    val code: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val price: String? = null,
    val previousPrice: String? = null,
    var isFavorite:Boolean = false,
    val colors: List<String>,
    val categoryHierarchy: String? = null,
    val productPriceValue: Double? = null,
    val currencyCode: String? = null,
)
