package com.selroren.core.ui.custom.view.loadingView

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Only works inside a Compose Dialog: the cast below throws ClassCastException when the view's
 * parent is not a DialogWindowProvider.
 */
@Composable
fun dimmedDialogContent() {
    val view = LocalView.current
    // This obtains the top-level window for our composable, then cast as a
    // DialogWindowProvider interface:
    val dialogWindowProvider = (view.parent) as DialogWindowProvider
    // The window provider gives us access to the underlying Android Window:
    val window = dialogWindowProvider.window
    // Setting the backdrop "dim amount" to half-opacity:
    window.setDimAmount(0.5f)
    DialogContent()
}

/**
 * Identical to dimmedDialogContent, so it has the same requirement of being hosted in a dialog.
 */
@Composable
fun dimmedDialogContentPreview() {
    val view = LocalView.current
    // This obtains the top-level window for our composable, then cast as a
    // DialogWindowProvider interface:
    val dialogWindowProvider = (view.parent) as DialogWindowProvider
    // The window provider gives us access to the underlying Android Window:
    val window = dialogWindowProvider.window
    // Setting the backdrop "dim amount" to half-opacity:
    window.setDimAmount(0.5f)
    DialogContent()
}
