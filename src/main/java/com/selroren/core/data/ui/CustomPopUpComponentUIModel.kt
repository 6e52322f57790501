/*
 * Popup texts, all defaulting to empty except secondButtonText, which defaults to null.
 */
package com.selroren.core.data.ui

data class CustomPopUpComponentUIModel (
    val title: String = "",
    val description: String = "",
    val firstButtonText: String = "",
    val secondButtonText: String? = null
)
