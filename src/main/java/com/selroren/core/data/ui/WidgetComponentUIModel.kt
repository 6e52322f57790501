/*
 * Pairs a title with a nullable product list; widgetId accepts null but defaults to an empty
 * string.
 */
package com.selroren.core.data.ui

data class WidgetComponentUIModel(
    val widgetTitle: String,
    val widgetProducts: List<WidgetComponentProductUIModel>?,
    val widgetId: String? = ""
)
