/*
 * Holds top bar display data: title, back-icon visibility and an optional end icon.
 */
package com.selroren.app.data.ui

import icons.IconModel

data class TopBarComponentUIModel(
    val title: String,
    val shouldShowBackIcon: Boolean,
    val endIcon: IconModel? = null
)
