/*
 * Watches the grid's visible range and, while pages remain, asks listingAutoFillOnLaunch whether a
 * load-more is due; if so it logs, empties the caller's sentProductIds and restarts one delayed
 * retry job in scope.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.ui.base.PlpUIState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Watches the indices of the visible grid items; each change is handled with the latest value,
 * cancelling the handling of the previous one.
 */
suspend fun productListingSnapshotSync(
    scope: CoroutineScope,
    displaySuccessState: PlpUIState.Success<SearchProductResponse>?,
    scrollState: LazyGridState,
    pendingProductIds: Set<String>,
    gridHeaderItemCount: Int,
    sentProductIds: MutableSet<String>,
) {
    // Without a success state carrying products, nothing is collected and the function returns at
    // once.
    val success = displaySuccessState ?: return
    val data = success.data ?: return
    val products = data.products ?: return
    var retryFillJob: Job? = null
    snapshotFlow { scrollState.layoutInfo.visibleItemsInfo.map { it.index } }.collectLatest { visible ->
        val pageNo = data.pagination?.pageNo ?: 1
        val totalPages = data.pagination?.totalPages ?: 1
        if (success.isLastPage || pageNo >= totalPages) {
            return@collectLatest
        }
        if (visible.isEmpty()) {
            return@collectLatest
        }
        val firstVisible = visible.first()
        val lastVisible = visible.last()
        // Near end means the last two product slots: with 1 header and 20 products, a lastVisible
        // of 19 or 20 qualifies.
        val isNearEnd = lastVisible >= gridHeaderItemCount + products.size - 2
        val fill = listingAutoFillOnLaunch(
            pendingProductIds = pendingProductIds,
            gridHeaderItemCount = gridHeaderItemCount,
            visibleItemIndices = visible,
        )
        if (fill.shouldRequestLoadMore) {
            Timber.tag("ProductListing").d(
                "[PLP] snapshot auto-load trigger | lastVisible=%d firstVisible=%d",
                lastVisible,
                firstVisible,
            )
            sentProductIds.clear()
            // The job runs in scope, not under collectLatest, so it is cancelled by hand to keep a
            // single one alive.
            retryFillJob?.cancel()
            retryFillJob = scope.launch {
                val retryDelays = if (isNearEnd) longArrayOf(0, 40, 120, 280) else longArrayOf(0, 56)
                for (delayTime in retryDelays) {
                    if (delayTime > 0) {
                        delay(delayTime)
                    }
                    // Rechecked after each wait; when not near the end, the loop stops on its
                    // first, zero-delay pass.
                    if (success.isLastPage) {
                        break
                    }
                    if (!isNearEnd) {
                        break
                    }
                }
            }
        }
    }
}
