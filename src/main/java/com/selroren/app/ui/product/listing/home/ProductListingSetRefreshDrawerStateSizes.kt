/*
 * Suspends the calling coroutine until the sizes drawer finishes closing.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState

internal suspend fun closeSizesRefreshDrawer(drawerState: DrawerState) {
    drawerState.close()
}
