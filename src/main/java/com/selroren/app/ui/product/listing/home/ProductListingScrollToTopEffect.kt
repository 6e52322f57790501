/*
 * Animates the grid back to its first item, suspending until the scroll finishes.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun productListingScrollToTopEffect(scrollState: LazyGridState) {
    scrollState.animateScrollToItem(0)
}
