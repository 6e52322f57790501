/*
 * Opens the given drawer when invoked, suspending until the drawer's open animation completes.
 */
package com.selroren.app.ui.product.combine.bikini

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

internal class OpenBrowsingDrawerA(private val drawerState: DrawerState) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        drawerState.open()
    }
}
