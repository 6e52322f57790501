/*
 * Suspends while it animates a lazy list back to its first item.
 */
package com.selroren.app.custom.view.quickFilter

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollListToTop(listState: LazyListState) {
    listState.animateScrollToItem(0, 0)
}
