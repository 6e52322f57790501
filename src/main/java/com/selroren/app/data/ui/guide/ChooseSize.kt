/*
 * Holds two chest measurements, both reassignable and starting at zero.
 */
package com.selroren.app.data.ui.guide

data class ChooseSize(
    var underSizeTheChest: Float = 0.0f,
    var middleSizeTheChest: Float = 0.0f
)
