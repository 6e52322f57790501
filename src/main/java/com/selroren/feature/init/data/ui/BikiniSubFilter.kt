/*
 * A sub-filter whose mainFilterCode points to its parent filter; isSelected changes in place.
 */
package com.selroren.feature.init.data.ui

data class BikiniSubFilter(
    val code: String,
    val title: String,
    val mainFilterCode: String,
    var isSelected: Boolean,
    val isTop: Boolean
)
