/*
 * Immutable settings for a top bar: only shouldShowBackIcon must be given, and every other field
 * defaults to null.
 */
package com.selroren.core.data.ui

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

data class TopBarComponentUIModel(
    val title: String? = null,
    val shouldShowBackIcon: Boolean,
    val endIcon: ImageVector? = null,
    val end2Icon: ImageVector? = null,
    val endIconImage: Painter? = null,
    val titleIcon: ImageVector? = null
)
