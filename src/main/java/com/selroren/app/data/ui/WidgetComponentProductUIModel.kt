/*
 * Display data for one product card; the optional fields default to null.
 */
package com.selroren.app.data.ui

data class WidgetComponentProductUIModel(
    val imageUrl: String,
    val productCode: String,
    val badgeUrl: String? = null,
    val productName: String,
    val price: String,
    val discountPrice: String? = null,
    val opportunityText: String? = null,
    var isFavorite: Boolean = false,
    val colors: List<String>? = null
)
