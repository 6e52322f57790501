/*
 * Closes the given drawer when invoked, suspending until the close completes; the passed scope
 * goes unused.
 */
package com.selroren.feature.cart.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class CloseDrawerAction(
    private val drawerState: DrawerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.close()
    }
}
