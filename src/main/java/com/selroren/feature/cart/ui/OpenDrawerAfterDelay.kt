/*
 * Waits 50 ms, then opens the drawer, suspending the caller meanwhile.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.delay

private suspend fun openDrawerAfterDelay(drawerState: DrawerState) {
    delay(50)
    drawerState.open()
}
