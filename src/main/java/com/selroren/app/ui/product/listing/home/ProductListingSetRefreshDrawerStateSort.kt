/*
 * Suspends the calling coroutine until the sort drawer finishes closing.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState

internal suspend fun closeSortRefreshDrawer(drawerState: DrawerState) {
    drawerState.close()
}
