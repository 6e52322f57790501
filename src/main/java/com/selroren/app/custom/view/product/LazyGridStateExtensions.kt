/*
 * Tells whether a lazy grid is moving toward its start: isScrollingUp remembers the last seen
 * first-visible index and offset, and derivedStateOf runs updateScrollingUp, which compares them
 * with the grid and then stores the new position.
 */
package com.selroren.app.custom.view.product

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

@Composable
fun LazyGridState.isScrollingUp(): Boolean {
    // Both holders start at the current position, so the first result is true; remember is keyed
    // on the grid state, so passing a different grid starts over.
    val lastIndex = remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    val lastOffset = remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }

    return remember(this) {
        derivedStateOf {
            updateScrollingUp(
                state = this,
                lastIndex = lastIndex,
                lastOffset = lastOffset
            )
        }
    }.value
}

// Compares the current position with the last one seen (no movement counts as up), then stores the current one.
fun updateScrollingUp(
    state: LazyGridState,
    lastIndex: MutableIntState,
    lastOffset: MutableIntState
): Boolean {
    // A changed index decides on its own: 5 to 4 counts as up and 5 to 6 as down. Offsets are
    // compared only while the same item stays first.
    return if (lastIndex.intValue != state.firstVisibleItemIndex) {
        lastIndex.intValue > state.firstVisibleItemIndex
    } else {
        lastOffset.intValue >= state.firstVisibleItemScrollOffset
    }.also {
        lastIndex.intValue = state.firstVisibleItemIndex
        lastOffset.intValue = state.firstVisibleItemScrollOffset
    }
}
