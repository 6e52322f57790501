/*
 * Animates the given list back to its first item, suspending until done.
 */
package com.selroren.feature.orders.ui.list

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToTopAction(private val listState: LazyListState) {
    suspend operator fun invoke() = listState.animateScrollToItem(0)
}
