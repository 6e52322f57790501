/*
 * Pairs a widget title with its product list, which may be null.
 */
package com.selroren.app.data.ui

data class WidgetComponentUIModel(
    val widgetTitle: String,
    val widgetProducts: List<WidgetComponentProductUIModel>?
)
