/*
 * Closes the given size drawer in the same way as closeSizeDrawer.
 */
package com.selroren.app.ui.profile.favorites

import androidx.compose.material3.DrawerState

suspend fun closeSizeDrawerAlt(sizeDrawerState: DrawerState) {
    sizeDrawerState.close()
}
