/*
 * Applies the outcome of taking a product out of a collection, with a rollback path. The caller
 * passes oldCollectionId, the collection the product was in before, and the resolved target id. A
 * success whose success flag is true commits the removal in the cache, raises the AllCollections
 * event and closes the collection screen; it also reloads the collection when the request started
 * from its detail view. A success whose success flag is not true, or an error, puts the product
 * back into oldCollectionId and returns to the collection list with a popup message.
 */
package com.selroren.feature.profile.collections

import com.selroren.app.data.response.CollectionDefaultResponse
import com.selroren.core.data.ui.collections.CollectionScreenType
import com.selroren.core.data.ui.collections.CollectionUIState
import com.selroren.core.ui.base.UIState
import kotlinx.coroutines.flow.FlowCollector

class RemoveCollectionToProductCollector(
    private val viewModel: CollectionViewModel,
    private val oldCollectionId: String?,
    private val resolvedCollectionId: String,
    private val isAfterCollectionDetail: Boolean,
    private val productId: String
) : FlowCollector<UIState<CollectionDefaultResponse>> {
    override suspend fun emit(value: UIState<CollectionDefaultResponse>) {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            loading = value is UIState.Loading
        )
        if (value is UIState.Success) {
            if (value.data?.success == true) {
                // The product id is taken from the current UI state, not from the productId
                // constructor field.
                viewModel.collectionsManager.removeProductForCollection(
                    resolvedCollectionId,
                    viewModel._uiState.value.productId.toString()
                )
                viewModel.updateEvents(CollectionUIState.AllCollections)
                viewModel._uiState.value = viewModel._uiState.value
                    .copy(
                        isSavedCollection = false,
                        screenType = CollectionScreenType.CLOSE_COLLECTION
                    )
                if (isAfterCollectionDetail) {
                    // Refetches the collection so the open detail shows it without the product.
                    viewModel.getCollection(resolvedCollectionId)
                }
            } else {
                // Put the product back into its previous collection
                if (oldCollectionId != null) {
                    viewModel.collectionsManager.addProductIdForCollection(
                        oldCollectionId,
                        productId
                    )
                }
                viewModel._uiState.value = viewModel._uiState.value
                    .copy(
                        isSavedCollection = oldCollectionId != null,
                        screenType = CollectionScreenType.COLLECTIONS,
                        collections = viewModel.collectionsManager.cacheCollections,
                        collectionDetail = if (resolvedCollectionId.isNullOrBlank()) viewModel._uiState.value.collectionDetail else viewModel.collectionsManager.getCollectionDetail(
                            resolvedCollectionId
                        ),
                        errorPopupMessage = value.data?.message
                    )
            }
        } else if (value is UIState.Error) {
            if (oldCollectionId != null) {
                viewModel.collectionsManager.addProductIdForCollection(
                    oldCollectionId,
                    productId
                )
            }
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isSavedCollection = oldCollectionId != null,
                screenType = CollectionScreenType.COLLECTIONS,
                collections = viewModel.collectionsManager.cacheCollections,
                collectionDetail = if (resolvedCollectionId.isNullOrBlank()) viewModel._uiState.value.collectionDetail else viewModel.collectionsManager.getCollectionDetail(
                    resolvedCollectionId
                ),
                errorPopupMessage = value.exception?.localizedMessage
            )
        }
    }
}
