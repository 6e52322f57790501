/*
 * Suspends until the grid jumps, with no animation, to item 0.
 */
package com.selroren.app.ui.product.listing

import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun scrollToTop(scrollState: LazyGridState) {
    scrollState.scrollToItem(0)
}
