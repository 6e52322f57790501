/*
 * Describes one size-guide tab with optional measurements, image URL and local content.
 */
package com.selroren.app.ui.product.detail.screens.static_guide

data class FindMySizeTabUiModel(
    val code: String,
    val name: String,
    val measurements: List<FindMySizeMeasurementUiModel> = emptyList(),
    val staticImageUrl: String? = null,
    val localStaticContent: LocalStaticContent = LocalStaticContent.NONE
) {
    /**
     * False when built without measurements, since the list defaults to empty.
     */
    val hasMeasurements: Boolean
        get() = measurements.isNotEmpty()
}
