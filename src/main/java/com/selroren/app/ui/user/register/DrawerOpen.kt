/*
 * Suspends the caller until the given Material 3 drawer has opened.
 */
package com.selroren.app.ui.user.register

import androidx.compose.material3.DrawerState

private suspend fun openDrawer(drawerState: DrawerState) =
    drawerState.open()
