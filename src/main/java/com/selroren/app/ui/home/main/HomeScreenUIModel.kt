/*
 * Holds the home screen's display state; every field is immutable except videoVolume, a Compose
 * MutableState that copy() results share by reference.
 */
package com.selroren.app.ui.home.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Defaults show the bottom bar, with no loading, no consent popup and no error message.
 */
data class HomeScreenUIModel(
    val isBottomBarVisible: Boolean = true,
    val videoVolume: MutableState<Boolean> = mutableStateOf(false),
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val showWhatsappConsentPopup: Boolean = false,
    val isWhatsappConsentUpdating: Boolean = false,
    val whatsappConsentErrorMessage: String? = null
)
