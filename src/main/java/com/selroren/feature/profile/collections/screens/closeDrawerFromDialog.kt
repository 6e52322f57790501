/*
 * Suspends until the drawer has animated fully closed; call it from a coroutine.
 */
package com.selroren.feature.profile.collections.screens

import androidx.compose.material3.DrawerState

suspend fun closeDrawerFromDialog(drawerState: DrawerState) {
    drawerState.close()
}
