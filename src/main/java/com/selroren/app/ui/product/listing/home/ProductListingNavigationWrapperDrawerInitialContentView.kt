/*
 * Suspends the caller until the given drawer has finished closing.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState

internal suspend fun closeNavigationWrapperDrawer(drawerState: DrawerState) {
    drawerState.close()
}
