/*
 * Wraps the list of help sections that make up the help screen's content.
 */
package com.selroren.core.data.ui_model

data class HelpScreenContentUIModel(
    val result: List<HelpScreenContentItemsUIModel>
)
