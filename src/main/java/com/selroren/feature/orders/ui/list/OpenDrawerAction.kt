/*
 * Opens the given drawer, suspending until the open call finishes.
 */
package com.selroren.feature.orders.ui.list

import androidx.compose.material3.DrawerState

internal class OpenDrawerAction(private val drawerState: DrawerState) {
    suspend operator fun invoke() = drawerState.open()
}
