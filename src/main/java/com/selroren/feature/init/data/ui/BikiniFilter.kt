/*
 * A main filter with its sub-filters, flagged for tops or bottoms.
 */
package com.selroren.feature.init.data.ui

data class BikiniFilter(
    val code: String,
    val title: String,
    val subFilters: List<BikiniSubFilter>,
    val isTop: Boolean
)
