/*
 * Suspending extension that closes a Material3 drawer, so callers need a coroutine.
 */
package com.selroren.feature.orders.ui.list

import androidx.compose.material3.DrawerState

suspend fun DrawerState.closeDrawer() {
    this.close()
}
