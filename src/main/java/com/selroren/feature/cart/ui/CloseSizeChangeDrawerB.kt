/*
 * Closes the given drawer and suspends, returning once the drawer has closed.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState

internal suspend fun closeSizeChangeDrawerB(drawerState: DrawerState) {
    drawerState.close()
}
