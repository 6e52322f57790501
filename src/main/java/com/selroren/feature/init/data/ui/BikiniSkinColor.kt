/*
 * A skin color option whose selection flag can change in place.
 */
package com.selroren.feature.init.data.ui

data class BikiniSkinColor(
    val colorCode: String,
    val image: String,
    var isSelected: Boolean
)
