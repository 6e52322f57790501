/*
 * Handles the state of deleting one collection. The loader follows Loading. On success the
 * collection is dropped from the manager's cache, and the screen is told to close the detail view
 * and show the shortened list.
 */
package com.selroren.feature.profile.collections

import com.selroren.core.ui.base.UIState
import com.selroren.feature.profile.use_case.collection.CollectionSuccessType
import kotlinx.coroutines.flow.FlowCollector

class RemoveCollectionCollector(
    private val viewModel: CollectionViewModel,
    private val collectionId: String
) : FlowCollector<UIState<CollectionSuccessType>> {
    override suspend fun emit(value: UIState<CollectionSuccessType>) {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            loading = value is UIState.Loading
        )
        if (value is UIState.Success) {
            // The collection is removed before the copy so that the published list no longer holds
            // it.
            viewModel.collectionsManager.removeCollection(collectionId)
            viewModel._uiState.value = viewModel._uiState.value.copy(
                closeCollecitionDetail = true,
                collections = viewModel.collectionsManager.cacheCollections
            )
        }
    }
}
