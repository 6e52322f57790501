/*
 * Scrolls the list to its top and closes the drawer, then calls onClosed only after both suspend
 * calls return.
 */
package com.selroren.core.ui.custom.view.drawer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState

suspend fun scrollToTopThenCloseAndNotify(
    listState: LazyListState,
    drawerState: DrawerState,
    onClosed: () -> Unit
) {
    listState.scrollToItem(0)
    drawerState.close()
    // If either earlier step throws or is cancelled, this line is never reached.
    onClosed()
}
