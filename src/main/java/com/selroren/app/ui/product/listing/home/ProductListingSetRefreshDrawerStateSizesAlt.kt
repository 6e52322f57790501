/*
 * Suspends the calling coroutine until this drawer state finishes closing.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState

internal suspend fun closeSizesAltRefreshDrawer(drawerState: DrawerState) {
    drawerState.close()
}
