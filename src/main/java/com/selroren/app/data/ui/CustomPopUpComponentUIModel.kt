/*
 * Pop-up text fields; each defaults to empty, except secondButtonText, which defaults to null.
 */
package com.selroren.app.data.ui

data class CustomPopUpComponentUIModel(
    val title: String = "",
    val description: String = "",
    val firstButtonText: String = "",
    val secondButtonText: String? = null
)
