/*
 * Titled item whose selectable flag alone can change after creation.
 */
package com.selroren.core.data.ui

data class ClickableComponentUIModel(
    var selectable: Boolean = false,
    val title: String,
    val countText: String = "",
)
