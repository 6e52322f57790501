/*
 * Opens the given drawer, suspending the caller until its opening animation completes.
 */
package com.selroren.app.ui.home.shop_to_look

import androidx.compose.material3.DrawerState

internal suspend fun openDrawer(
    drawerState: DrawerState
) { drawerState.open() }
