package com.selroren.feature.cart.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * animateScrollToItem suspends until the scroll ends; cancelling the caller stops it partway.
 */
private suspend fun scrollListToTop(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
