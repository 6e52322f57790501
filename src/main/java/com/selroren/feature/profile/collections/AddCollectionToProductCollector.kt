/*
 * Collects the flow of adding a product to a collection and writes each state into the view
 * model's UI state. Loading clears any old popup message. A Success whose success flag is true
 * updates the manager cache first and then copies that cache into the UI state, so the order of
 * those two steps matters. A Success with any other flag, or an Error, returns to the collections
 * list with the message and recomputes isSavedCollection from the cache.
 */
package com.selroren.feature.profile.collections

import com.selroren.app.data.response.CollectionDefaultResponse
import com.selroren.core.data.ui.collections.CollectionScreenType
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies an add-product-to-collection result: on success the manager cache takes the product and
 * the sheet closes; a rejection or error shows the message and keeps the sheet open.
 */
class AddCollectionToProductCollector(
    private val viewModel: CollectionViewModel,
    private val productId: String,
    private val collectionId: String,
) : FlowCollector<UIState<CollectionDefaultResponse>> {
    override suspend fun emit(value: UIState<CollectionDefaultResponse>) {
        if (value is UIState.Loading) {
            viewModel._uiState.update { it.copy(loading = true, errorPopupMessage = null) }
        } else if (value is UIState.Success && value.data?.success == true) {
            viewModel.collectionsManager.addProductIdForCollection(collectionId, productId)
            viewModel._uiState.update {
                it.copy(
                    loading = false,
                    isSavedCollection = true,
                    screenType = CollectionScreenType.CLOSE_COLLECTION,
                    collections = viewModel.collectionsManager.cacheCollections,
                )
            }
        } else if (value is UIState.Success || value is UIState.Error) {
            // The message comes from the answer for a rejected Success and from the exception for
            // an Error; either may be null.
            val message = if (value is UIState.Success) value.data?.message
            else (value as UIState.Error).exception?.localizedMessage
            viewModel._uiState.update {
                it.copy(
                    loading = false,
                    errorPopupMessage = message,
                    screenType = CollectionScreenType.COLLECTIONS,
                    isSavedCollection = viewModel.collectionsManager.isSavedCollectionForProduct(productId),
                )
            }
        }
    }
}
