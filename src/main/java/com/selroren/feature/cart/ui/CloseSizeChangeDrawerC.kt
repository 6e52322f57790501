/*
 * Waits for the drawer to close and does nothing more, so callers must run it in a coroutine.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState

internal suspend fun closeSizeChangeDrawerC(drawerState: DrawerState) {
    drawerState.close()
}
