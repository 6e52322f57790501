/*
 * Holds a chest size range whose bounds are nullable but default to zero.
 */
package com.selroren.app.data.ui.guide

data class GuideMinMaxChestSizeUIModel(
    val min: Float? = 0f,
    val max: Float? = 0f
)
