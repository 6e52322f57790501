/*
 * Block-bodied suspending helper that closes the given Material 3 drawer state.
 */
package com.selroren.app.ui.user.register

import androidx.compose.material3.DrawerState

private suspend fun closeDrawerOuter(drawerState: DrawerState) {
    drawerState.close()
}
