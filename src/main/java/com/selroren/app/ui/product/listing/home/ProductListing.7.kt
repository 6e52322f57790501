package com.selroren.app.ui.product.listing.home

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns at once; the launched coroutine makes at most two open attempts.
 */
private fun openDrawerWithRetry(
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
) {
    coroutineScope.launch {
        if (drawerState.isClosed) {
            drawerState.open()
            if (drawerState.isClosed) {
                // Pauses 300 ms, only when the first open left it closed, before the single retry.
                delay(300L)
            }
        }

        // Retry once after a short delay if it is still closed.
        if (drawerState.isClosed) {
            drawerState.open()
        }
    }
}

private fun openSizesDrawerWithRetry(
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
) {
    openDrawerWithRetry(coroutineScope, drawerState)
}
