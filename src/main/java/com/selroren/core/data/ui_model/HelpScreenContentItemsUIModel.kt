/*
 * Holds one titled, coded section of help screen content items.
 */
package com.selroren.core.data.ui_model

data class HelpScreenContentItemsUIModel(
    val items: List<HelpScreenContentItemUIModel>,
    val code: String,
    val title: String
)
