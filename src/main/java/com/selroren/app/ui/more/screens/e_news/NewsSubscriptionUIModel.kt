/*
 * Holds the immutable form state: field texts, per-field error markers (null valid, empty string
 * invalid), consent, loading, outcome and bottom-sheet flags.
 */
package com.selroren.app.ui.more.screens.e_news

data class NewsSubscriptionUIModel(
    val isSuccess: Boolean = false,
    val hasError: Boolean = false,
    val isLoading: Boolean = false,
    val name: String = "",
    val nameError: String? = null,
    val surname: String = "",
    val surnameError: String? = null,
    val mail: String = "",
    val mailError: String? = null,
    val isChecked: Boolean = false,
    val showBottomSheet: Boolean = false
)
