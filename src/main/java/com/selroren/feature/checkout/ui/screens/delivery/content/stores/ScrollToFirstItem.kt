/*
 * Suspends while animating the list scroll back to its first item.
 */
package com.selroren.feature.checkout.ui.screens.delivery.content.stores

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToFirstItem(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
