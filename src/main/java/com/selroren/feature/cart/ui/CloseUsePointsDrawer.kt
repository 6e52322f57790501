/*
 * Closes the provided drawer, resuming the caller only once it has settled closed.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState

internal suspend fun closeUsePointsDrawer(drawerState: DrawerState) {
    drawerState.close()
}
