/*
 * Holds a widget's title, link and product list, each of which may be null.
 */
package com.selroren.core.data.ui_model

data class WidgetUIModel (
    val title: String? = null,
    val urlLink: String? = null,
    val products: List<WidgetProductsUIModel>? = null
)
