/*
 * Holds two mutable chest measurements, each 0f until set.
 */
package com.selroren.core.data.ui.guide

data class ChooseSize(
    var underSizeTheChest: Float = 0f,
    var middleSizeTheChest: Float = 0f,
)
