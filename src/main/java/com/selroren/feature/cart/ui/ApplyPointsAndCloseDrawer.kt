/*
 * Closes the drawer first and waits for it, then sends the reset event, and only then reports that
 * points were applied.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState

internal suspend fun applyPointsAndCloseDrawer(
    drawerState: DrawerState,
    viewModel: CartScreenViewModel,
    showPointAppliedComplete: () -> Unit,
) {
    drawerState.close()
    viewModel.updateEvents(CartScreenUIEvents.ResetOpenCartScreen)
    showPointAppliedComplete()
}
