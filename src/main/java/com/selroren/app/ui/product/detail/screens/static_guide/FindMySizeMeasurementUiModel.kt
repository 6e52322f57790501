/*
 * One measurement step of a size guide tab: its code, label, unit, value range and increment.
 */
package com.selroren.app.ui.product.detail.screens.static_guide

data class FindMySizeMeasurementUiModel(
    val code: String,
    val label: String,
    val unit: String,
    val minValue: Float,
    val maxValue: Float,
    val increment: Float,
    val bottomMediaUrl: String? = null
)
