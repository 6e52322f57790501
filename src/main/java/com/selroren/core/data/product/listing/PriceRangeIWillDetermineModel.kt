/*
 * Pairs a minimum and a maximum price as non-null integers; their order is not checked.
 */
package com.selroren.core.data.product.listing

data class PriceRangeIWillDetermineModel(
    val minValue: Int,
    val maxValue: Int
)
