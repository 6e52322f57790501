/*
 * Title with an optional count text; only selectable can change after construction.
 */
package com.selroren.app.data.ui

data class ClickableComponentUIModel(
    var selectable: Boolean = false,
    val title: String,
    val countText: String = ""
)
