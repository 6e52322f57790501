package com.selroren.feature.profile.collections

import com.selroren.app.data.response.CreateCollectionsResponse
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies a create-collection result. The answer carries no id, so on success the collections are
 * fetched again and, when the product is to be added, the new collection is found by its name.
 */
class CreateCollectionCollector(
    private val viewModel: CollectionViewModel,
    private val isAddProduct: Boolean,
    private val collectionId: String,
) : FlowCollector<UIState<CreateCollectionsResponse>> {
    override suspend fun emit(value: UIState<CreateCollectionsResponse>) {
        when {
            value is UIState.Loading -> viewModel._uiState.update { it.copy(loading = true) }
            value is UIState.Success && value.data?.success == true -> {
                viewModel.allCollectionUseCase().collect(AllCollectionsCollector(viewModel))
                if (isAddProduct) {
                    viewModel.collectionsManager.cacheCollections?.collections
                        ?.lastOrNull { it.collectionName == collectionId }?.collectionId
                        ?.let { viewModel.updateEvents(CollectionUIState.AddCollectionToProduct(it)) }
                }
            }
            value is UIState.Success -> viewModel._uiState.update {
                it.copy(loading = false, errorPopupMessage = value.data?.message)
            }
            value is UIState.Error -> viewModel._uiState.update {
                it.copy(loading = false, errorPopupMessage = value.exception?.localizedMessage)
            }
        }
    }
}
