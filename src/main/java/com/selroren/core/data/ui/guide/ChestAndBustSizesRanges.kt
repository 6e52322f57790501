/*
 * Holds min and max chest and underbust sizes; only the two chest bounds can be reassigned.
 */
package com.selroren.core.data.ui.guide

data class ChestAndBustSizesRanges(
    var maxChestSize: Float,
    var minChestSize: Float,
    val maxUnderbustSize: Float,
    val minUnderbustSize: Float
)
