/*
 * Puts the installment drawer into the drawer content and opens it when the UI state's
 * showInstallmentDrawer flag is true, then hides the bottom bar. When the flag is false, nothing
 * changes.
 */
package com.selroren.app.ui.main

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selroren.app.ui.home.MainActivityUIStateModel

// Open installment drawer when state changes
suspend fun openInstallmentDrawer(
    uiState: MainActivityUIStateModel,
    drawerContent: MutableState<@Composable () -> Unit>,
    installmentDrawer: @Composable () -> Unit,
    drawerState: DrawerState,
    activity: MainActivity
) {
    if (uiState.showInstallmentDrawer) {
        // Content is set before open() so the drawer does not slide in showing its previous
        // content.
        drawerContent.value = installmentDrawer
        drawerState.open()
        activity.uiStateManager.hideBottomBar()
    }
}
