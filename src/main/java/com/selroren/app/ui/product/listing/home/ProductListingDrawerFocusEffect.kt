/*
 * Clears the current focus once the drawer state reads closed; while it reads open, focus stays
 * untouched.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import androidx.compose.ui.focus.FocusManager

suspend fun productListingDrawerFocusEffect(
    drawerState: DrawerState,
    focusManager: FocusManager,
) {
    if (drawerState.isClosed) {
        focusManager.clearFocus()
    }
}
