/*
 * Watches the grid's last visible item index and requests the next page once that index comes
 * within one page of the end of the loaded products. Only the index is observed; the product
 * count, loading flag and header count come from this call's arguments, so new values apply only
 * when the caller launches it again.
 */
package com.selroren.app.ui.product.listing.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.selroren.app.utils.Logger
import com.selroren.core.data.model.search.SearchProductResponse
import com.selroren.core.data.product.listing.ProductListingViewType
import com.selroren.core.ui.base.PlpUIState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectPaginationTriggers(
    scrollState: LazyGridState,
    displaySuccessState: PlpUIState.Success<SearchProductResponse>?,
    isPaginationLoading: Boolean,
    gridHeaderItemCount: Int,
    fetchProductsOnNextPage: () -> Unit,
    selectedGridView: MutableState<ProductListingViewType>
) {
    snapshotFlow { scrollState.lastVisibleItemIndex() }
        .collectLatest { lastVisibleIndex ->
            val productCount = displaySuccessState?.data?.products?.size ?: 0
            // Skips when there are no products or a page is already loading, so the same page is
            // not requested twice.
            if (productCount == 0 || isPaginationLoading) return@collectLatest
            val columns = selectedGridView.value.fixedCount
            val pageSize = maxOf(16, columns * 2)
            // Example: 40 products, 2 columns and 1 header give pageSize 16 and triggerIndex 25;
            // below 16 products the trigger is the first product item.
            val triggerIndex = (productCount - pageSize).coerceAtLeast(0) + gridHeaderItemCount

            Logger.e(
                "pagination trigger index=$lastVisibleIndex " +
                        "triggerIndex=$triggerIndex productCount=$productCount " +
                        "headerCount=$gridHeaderItemCount loading=$isPaginationLoading"
            )
            // The index is null until any item is laid out.
            if (lastVisibleIndex != null && lastVisibleIndex >= triggerIndex) {
                // User reached near the end of list -> trigger next page fetch
                fetchProductsOnNextPage()
            }
        }
}

internal fun LazyGridState.lastVisibleItemIndex(): Int? = lastVisibleItemInfoIndex()

private fun LazyGridState.lastVisibleItemInfoIndex(): Int? {
    val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
    return lastVisible?.index
}
