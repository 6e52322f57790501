/*
 * Holds the lower and upper bounds for chest and underbust sizes, where only the chest bounds can
 * be reassigned.
 */
package com.selroren.app.data.ui.guide

data class ChestAndBustSizesRanges(
    var maxChestSize: Float,
    var minChestSize: Float,
    val maxUnderbustSize: Float,
    val minUnderbustSize: Float
)
