/*
 * Returns the drawer list to its first item, then suspends until the drawer finishes closing.
 */
package com.selroren.core.ui.custom.view.drawer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState

suspend fun scrollToTopAndClose(listState: LazyListState, drawerState: DrawerState) {
    listState.scrollToItem(0)
    drawerState.close()
}
