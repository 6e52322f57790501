/*
 * Opens the given drawer, suspending until it is open.
 */
package com.selroren.app.ui.profile.favorites

import androidx.compose.material3.DrawerState

suspend fun openDrawer(drawerState: DrawerState) {
    drawerState.open()
}
