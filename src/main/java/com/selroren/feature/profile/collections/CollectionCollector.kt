/*
 * Feeds the response for one collection, keyed by collectionId, into the shared cache and then
 * into the screen state of CollectionViewModel. On success the manager is updated first, so the
 * list and the detail copied into the UI both reflect the new data. Other states only toggle
 * loading.
 */
package com.selroren.feature.profile.collections

import com.selroren.app.data.response.CollectionForUidResponse
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class CollectionCollector(
    private val viewModel: CollectionViewModel,
    private val collectionId: String
) : FlowCollector<UIState<CollectionForUidResponse>> {
    override suspend fun emit(value: UIState<CollectionForUidResponse>) {
        if (value is UIState.Success) {
            viewModel.collectionsManager.updateCollectionDetail(collectionId, value.data)
            viewModel._uiState.value = viewModel._uiState.value
                .copy(
                    collections = viewModel.collectionsManager.cacheCollections,
                    collectionDetail = viewModel.collectionsManager.getCollectionDetail(
                        collectionId
                    ),
                    loading = false
                )
        } else {
            // An error leaves the last detail on screen.
            viewModel._uiState.value = viewModel._uiState.value
                .copy(
                    loading = value is UIState.Loading
                )
        }
    }
}
