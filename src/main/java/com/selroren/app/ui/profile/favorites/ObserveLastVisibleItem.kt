package com.selroren.app.ui.profile.favorites

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

suspend fun observeLastVisibleItem(
    favoritesListState: LazyListState,
    viewModel: FavoritesViewModel,
    latestUiState: State<FavoritesScreenUIStateModel>
) {
    // Null while nothing is laid out, so it is dropped; a repeated index is skipped so scrolling
    // within one item sends nothing.
    snapshotFlow { favoritesListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .filterNotNull()
        .distinctUntilChanged()
        .collectLatest { lastVisibleIndex ->
            val state = latestUiState.value
            // With 20 favorites, the next page is requested at last visible index 18 or 19.
            val totalItems = state.favorites.size
            // Request the next page once the last visible item is within two items of the end.
            if (
                totalItems != 0 &&
                !state.isLoading &&
                !state.isPaginationLoading &&
                state.canLoadMore &&
                lastVisibleIndex >= (totalItems - 2).coerceAtLeast(0)
            ) {
                viewModel.updateUIEvents(FavoritesScreenUIEvents.LoadNextPage)
            }
        }
}
