/*
 * Holds one help screen entry with a required title, description and important flag.
 */
package com.selroren.core.data.ui_model

data class HelpScreenContentItemUIModel(
    val description: String,
    val important: Boolean,
    val title: String
)
