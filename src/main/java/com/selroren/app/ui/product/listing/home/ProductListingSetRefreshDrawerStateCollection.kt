/*
 * Suspends the calling coroutine until the collection drawer finishes closing.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState

internal suspend fun closeCollectionRefreshDrawer(drawerState: DrawerState) {
    drawerState.close()
}
