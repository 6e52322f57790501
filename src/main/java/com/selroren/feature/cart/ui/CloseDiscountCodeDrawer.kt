/*
 * Suspends the caller until the given drawer has finished closing; nothing else happens.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState

internal suspend fun closeDiscountCodeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
