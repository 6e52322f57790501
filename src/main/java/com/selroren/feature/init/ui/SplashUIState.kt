/*
 * Immutable splash screen state holding a loading flag, an optional error with its action, a force
 * update dialog reason, and update snackbar content.
 */
package com.selroren.feature.init.ui

data class SplashUIState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val errorAction: (() -> Unit)? = null,
    val forceUpdateDialogReason: ForceUpdateDialogReason? = null,
    val showUpdateSnackbar: Boolean = false, // Request to show the update snackbar
    val updateSnackbarMessage: String = "",
    val updateSnackbarAction: (() -> Unit)? = null
)
