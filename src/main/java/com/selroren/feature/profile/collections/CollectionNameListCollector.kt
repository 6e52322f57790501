/*
 * Collects the collection name list. On Success it rebuilds the manager cache from the answer and
 * publishes it; on every state it sets the loading flag.
 */
package com.selroren.feature.profile.collections

import com.selroren.app.data.collection.CacheCollectionsData
import com.selroren.app.data.response.CollectionsNameListResponse
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Stores the collection name list in the manager cache and shows it. */
class CollectionNameListCollector(
    private val viewModel: CollectionViewModel,
) : FlowCollector<UIState<CollectionsNameListResponse>> {
    override suspend fun emit(value: UIState<CollectionsNameListResponse>) {
        if (value is UIState.Success) {
            // A fresh holder is filled and handed to setCacheCollections; a null payload hands it
            // over empty.
            val collectionsData = CacheCollectionsData()
            value.data?.forEach {
                // A missing productCount counts as 0.
                collectionsData.collections.add(
                    CacheCollectionsData.CacheCollectionsDetails(
                        collectionId = it.uid,
                        collectionProductsSize = it.productCount ?: 0,
                        collectionName = it.name,
                        collectionImage = it.imageUrl,
                    )
                )
            }
            viewModel.collectionsManager.setCacheCollections(collectionsData)
        }
        // Runs for every state: only Loading leaves loading true, and only Success swaps in the
        // cache, so an Error keeps the list already shown.
        viewModel._uiState.update {
            it.copy(
                loading = value is UIState.Loading,
                collections = if (value is UIState.Success) viewModel.collectionsManager.cacheCollections else it.collections,
            )
        }
    }
}
