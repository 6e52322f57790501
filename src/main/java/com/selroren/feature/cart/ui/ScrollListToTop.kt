/*
 * Animates a lazy list back to its first item.
 */
package com.selroren.feature.cart.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

private suspend fun scrollListToTop(listState: LazyListState) {
    listState.animateScrollToItem(0)
}

class ScrollListToTop(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the animated scroll reaches index 0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
