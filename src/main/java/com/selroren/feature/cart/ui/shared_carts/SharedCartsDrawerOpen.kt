/*
 * Opens the drawer, then hides the bottom bar; if opening is cancelled, the bar stays.
 */
package com.selroren.feature.cart.ui.shared_carts

import androidx.compose.material3.DrawerState

internal suspend fun openDrawerHidingBottomBar(
    drawerState: DrawerState,
    shouldBottomBarVisible: (Boolean) -> Unit,
) {
    drawerState.open()
    shouldBottomBarVisible(false)
}
