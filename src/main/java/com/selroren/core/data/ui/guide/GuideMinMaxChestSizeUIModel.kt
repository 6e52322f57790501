/*
 * Carries nullable min and max chest sizes, both 0f rather than null when omitted.
 */
package com.selroren.core.data.ui.guide

data class GuideMinMaxChestSizeUIModel(
    val min: Float? = 0f,
    val max: Float? = 0f
)
