/*
 * Suspends until the given drawer has finished closing.
 */
package com.selroren.feature.cart.ui.shared_carts

import androidx.compose.material3.DrawerState

internal suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
