/*
 * Suspends until the given Material3 drawer state has closed.
 */
package com.selroren.app.ui.main

import androidx.compose.material3.DrawerState

internal suspend fun closeCollectionDrawer(drawerState: DrawerState) {
    drawerState.close()
}
