/*
 * Turns each state of the all-collections request into screen state on the shared
 * CollectionViewModel. A success rebuilds the cached collection list in collectionsManager and
 * then publishes that cache to the UI state with loading cleared. Loading and error states only
 * set the loader flag. Each update copies the current _uiState value, so fields this collector
 * does not set keep their values.
 */
package com.selroren.feature.profile.collections

import com.selroren.app.data.collection.CacheCollectionsData
import com.selroren.app.data.response.AllCollectionsResponse
import com.selroren.core.data.ui.collections.CollectionScreenType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class AllCollectionsCollector(private val viewModel: CollectionViewModel) :
    FlowCollector<UIState<ArrayList<AllCollectionsResponse.AllCollectionsResponseItem>>> {
    override suspend fun emit(value: UIState<ArrayList<AllCollectionsResponse.AllCollectionsResponseItem>>) {
        // Loading and error states carry no list; they only update the loader below.
        val collections = if (value is UIState.Success) value.data else arrayListOf()
        var cacheCollection: CacheCollectionsData? = null
        // The cache is rebuilt on each success, so names and product counts follow the answer even
        // when the number of collections is unchanged.
        if (value is UIState.Success) {
            val collectionsData = CacheCollectionsData()
            collections?.forEach {
                // Products start empty here because only the count is known; for example, a null
                // productCount gives a collectionProductsSize of 0.
                collectionsData.collections.add(
                    CacheCollectionsData.CacheCollectionsDetails(
                        collectionId = it.uid.toString(),
                        collectionProductsSize = it.productCount ?: 0,
                        collectionName = it.name,
                        collectionImage = it.imageUrl,
                        collectionProducts = arrayListOf()
                    )
                )
            }
            // The cache is stored before the UI copy below, so the published list is read back
            // from the manager's cache.
            viewModel.collectionsManager.setCacheCollections(collectionsData)
            viewModel._uiState.value = viewModel._uiState.value.copy(
                screenType = CollectionScreenType.COLLECTIONS,
                collections = if(value is UIState.Success && viewModel.collectionsManager.cacheCollections != null) viewModel.collectionsManager.cacheCollections else cacheCollection,
                loading = false
            )
        } else {
            // An error also clears loading, because only Loading sets it to true; the collection
            // list shown earlier stays in place.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                screenType = CollectionScreenType.COLLECTIONS,
                loading = value is UIState.Loading
            )
        }
    }
}
