/*
 * Suspends the caller until the given Material 3 drawer is closed.
 */
package com.selroren.app.ui.user.register

import androidx.compose.material3.DrawerState

private suspend fun closeDrawerInner(drawerState: DrawerState) =
    drawerState.close()
