/*
 * Opens the drawer only when it is fully closed, and otherwise does nothing.
 */
package com.selroren.app.ui.profile.favorites

import androidx.compose.material3.DrawerState

suspend fun openDrawerIfClosed(drawerState: DrawerState) {
    if (drawerState.isClosed) {
        drawerState.open()
    }
}
