/*
 * Opens the drawer, then hides the bottom bar only after the animation completes.
 */
package com.selroren.feature.profile.collections.screens

import androidx.compose.material3.DrawerState

suspend fun openDrawerThenHideBottomBar(
    drawerState: DrawerState,
    shouldBottomBarVisible: (Boolean) -> Unit
) {
    drawerState.open()
    shouldBottomBarVisible(false)
}
