/*
 * Per-tab progress through the size guide steps, with any computed result.
 */
package com.selroren.app.ui.product.detail.screens.static_guide

data class FindMySizeTabState(
    val currentStepIndex: Int = 0,
    val selectedValues: Map<String, Float?> = emptyMap(),
    val resultLabels: List<String> = emptyList(),
    val resultUrl: String? = null
) {
    /**
     * A result counts only when resultUrl holds non-blank text; labels alone do not count.
     */
    val hasResult: Boolean
        get() = !resultUrl.isNullOrBlank()
}
