/*
 * Collects the all-product-ids result; Loading turns the spinner on, and both Success and Error
 * turn it off.
 */
package com.selroren.feature.profile.collections

import com.selroren.app.data.response.AllCollectionsToProductIdsResponse
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Merges the ids of all products saved in collections into the manager cache. */
class AllCollectProducIdsCollector(
    private val viewModel: CollectionViewModel,
) : FlowCollector<UIState<AllCollectionsToProductIdsResponse>> {
    override suspend fun emit(value: UIState<AllCollectionsToProductIdsResponse>) {
        when (value) {
            is UIState.Loading -> viewModel._uiState.update { it.copy(loading = true) }
            is UIState.Success -> {
                // A null payload is treated as an empty list, so the merge still runs and the
                // collections below are republished.
                viewModel.collectionsManager.addProductIds(value.data ?: ArrayList())
                // Reads the cache after the merge, so the UI sees the added ids.
                viewModel._uiState.update {
                    it.copy(collections = viewModel.collectionsManager.cacheCollections, loading = false)
                }
            }
            is UIState.Error -> viewModel._uiState.update { it.copy(loading = false) }
            else -> Unit
        }
    }
}
