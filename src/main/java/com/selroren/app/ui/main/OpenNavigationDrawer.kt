/*
 * Opens the drawer when openDrawer is set, choosing installment content if showInstallmentDrawer
 * is also true. For example, openDrawer true with showInstallmentDrawer false shows
 * productSelectSizePopup.
 */
package com.selroren.app.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selroren.app.ui.home.MainActivityUIStateModel

// Open drawer when state changes
suspend fun openNavigationDrawer(
    uiState: MainActivityUIStateModel,
    drawerContent: MutableState<@Composable () -> Unit>,
    installmentDrawer: @Composable () -> Unit,
    productSelectSizePopup: @Composable () -> Unit,
    drawerState: DrawerState,
    activity: MainActivity
) {
    if (uiState.openDrawer) {
        // Set the appropriate drawer content based on drawer type
        drawerContent.value = if (uiState.showInstallmentDrawer) {
            installmentDrawer
        } else {
            // Any open request without the installment flag falls back to the size popup.
            productSelectSizePopup
        }
        drawerState.open()
        // Hidden only after open() has completed.
        activity.uiStateManager.hideBottomBar()
    }
}
