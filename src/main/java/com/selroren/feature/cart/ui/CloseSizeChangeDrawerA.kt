/*
 * Closes the passed drawer and suspends until the close completes; nothing else changes.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState

internal suspend fun closeSizeChangeDrawerA(drawerState: DrawerState) {
    drawerState.close()
}
