/*
 * Holds a link for a bottom sheet, plus an optional title.
 */
package com.selroren.core.ui.custom.view.bottomModal

data class LinkBottomSheetData(
    val title: String? = null,
    val link: String
)
