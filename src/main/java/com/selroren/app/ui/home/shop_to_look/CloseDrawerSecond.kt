/*
 * Closes the passed drawer, suspending the caller until closing animation completes.
 */
package com.selroren.app.ui.home.shop_to_look

import androidx.compose.material3.DrawerState

internal suspend fun closeDrawerSecond(
    drawerState: DrawerState
) {
        drawerState.close()
    }
